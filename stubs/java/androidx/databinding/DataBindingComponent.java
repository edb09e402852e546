// Stand-in for AndroidX Data Binding (androidx.databinding), which is not served by any registry reachable here:
// the component handed to bindings (this app defines no binding adapters, so it has no members).
package androidx.databinding;

public interface DataBindingComponent {
}
