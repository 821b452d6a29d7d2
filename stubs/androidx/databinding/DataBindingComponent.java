/*
 * Stand-in for databinding-runtime's DataBindingComponent (not served here). The app declares no
 * instance binding adapters, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
