package in.pelravex.lending.gst.screens.warning;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the owner of the view model store.
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * Always returns the fragment given at construction, never a new one.
    */
   @Override
   public final Fragment invoke() {
      return fragment;
   }
}
