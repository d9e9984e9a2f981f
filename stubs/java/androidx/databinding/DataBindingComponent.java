// Stand-in for the androidx.databinding runtime (not served): the component interface. The app
// has no @BindingAdapter instance methods, so it carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
