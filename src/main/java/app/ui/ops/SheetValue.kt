package app.ui.ops

// The route sheet's states: shown in full, or folded down to its preview.
enum class SheetValue { Expanded, CollapsedPreview }
