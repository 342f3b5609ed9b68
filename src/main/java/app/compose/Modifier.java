package app.compose;

/**
 * Compose's Modifier under the decompiler's spelling: its companion, the empty modifier, as
 * {@code Modifier.Companion_2}. Member types such as {@code Modifier.Companion} are inherited.
 */
public interface Modifier extends androidx.compose.ui.Modifier {
    androidx.compose.ui.Modifier.Companion Companion_2 = androidx.compose.ui.Modifier.Companion;
}
