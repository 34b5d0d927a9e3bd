/*
 * Names the two button styles this code distinguishes: Filled and Outlined.
 */
package compose.material3.support;

public enum ButtonVariant {
    Filled, Outlined
}
