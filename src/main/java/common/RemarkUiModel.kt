package common

/** A remark shown in the error colour under a form (ScreenLambda kind 10). */
data class RemarkUiModel(val remark: String)
