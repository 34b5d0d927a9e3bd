/*
 * Three text field states: focused, or unfocused with or without content.
 */
package compose.material3.support;

enum TextFieldStatus {
    Focused, UnfocusedEmpty, UnfocusedNotEmpty
}
