// Stand-in for androidx.databinding.DataBindingComponent from the data-binding runtime (not
// served): the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
