package in.pelravex.lending.esign;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.g0;
import androidx.lifecycle.q0;
import androidx.navigation.NavController;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.HashMap;

import kotlin.d0.d.l_2;
import kotlin.d0.d.m_2;
import kotlin.h_2;
import kotlin.j_2;
import kotlin.z.k0;

public final class PelraVexSignActivity extends AppCompatActivity {
    private static final boolean DBG = false;
    private static final String TAG = PelraVexSignActivity.class.getSimpleName();
    private androidx.navigation.b0.d appConfiguration;
    private HashMap _$_findViewCache;
    /**
     * The view model is created on the first getViewModel() call, not in the constructor.
     */
    private final h_2 viewModel$delegate;

    public PelraVexSignActivity() {
        // Lazily obtains the activity-scoped view model
        final class ViewModelInitializer extends m_2<SignViewModel> implements kotlin.d0.c.a<SignViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final SignViewModel b() {
                return new q0(PelraVexSignActivity.this).a(SignViewModel.class);
            }
        }
        this.viewModel$delegate = j_2.b(new ViewModelInitializer());
    }

    /**
     * The button shows once scrollY passes 1000 while the user scrolls down or holds still and the
     * view model's flag is set. It hides whenever the view cannot scroll both ways, which happens
     * at the top or bottom edge. Hide runs last, so it wins. For example, scrollY 1200 from 1100
     * in mid-content shows the button; the same move at the bottom shows it and then hides it.
     */
    private final void handleScroll(int scrollY, int oldScrollY) {
        boolean canScrollBothWays = true;
        if (scrollY > 1000 && getViewModel().isVisible() && scrollY >= oldScrollY) {
            showFab();
        }
        int scrollViewId = ViewIds.scrollView;
        if (!((NestedScrollView) _$_findCachedViewById(scrollViewId)).canScrollVertically(1) || !((NestedScrollView) _$_findCachedViewById(scrollViewId)).canScrollVertically(-1)) {
            canScrollBothWays = false;
        }
        if (!canScrollBothWays) {
            hideFab();
        }
    }

    private final void updateActionBar(androidx.navigation.m_2 destination) {
        // The up arrow appears on every destination except the top-level one.
        boolean showHomeAsUp = destination.j() != ViewIds.topLevelDestination;
        androidx.appcompat.app.a supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.o(showHomeAsUp);
        }
    }

    /**
     * true only records the flag, and the button appears on a later qualifying scroll. false hides
     * the button at once.
     */
    private final void updateFabVisibility(boolean visible) {
        if (visible) {
            getViewModel().setVisible(true);
        } else {
            hideFab();
        }
    }

    private final SignViewModel getViewModel() {
        return (SignViewModel) this.viewModel$delegate.getValue();
    }

    private final void hideFab() {
        ((FloatingActionButton) _$_findCachedViewById(ViewIds.fab)).hide();
    }

    private final void scrollToBottom() {
        ((NestedScrollView) _$_findCachedViewById(ViewIds.scrollView)).n(130);
    }

    private final void setupNavController() {
        androidx.navigation.b.a(this, ViewIds.navHostFragment).a(new NavController.b() {
            @Override
            public final void a(NavController controller, androidx.navigation.m_2 destination, Bundle arguments) {
                updateActionBar(destination);
            }
        });
    }

    private final void setupListeners() {
        ((FloatingActionButton) _$_findCachedViewById(ViewIds.fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                scrollToBottom();
            }
        });
        getViewModel().getVisibility().i(this, new g0<Boolean>() {
            @Override
            public final void onChanged(Boolean visible) {
                updateFabVisibility(visible);
            }
        });
        ((NestedScrollView) _$_findCachedViewById(ViewIds.scrollView)).setOnScrollChangeListener(new NestedScrollView.b() {
            @Override
            public final void a(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (DBG) {
                    String message = "Scroll y: " + scrollY;
                }
                if (DBG) {
                    String message = "Old Scroll y: " + oldScrollY;
                }
                handleScroll(scrollY, oldScrollY);
            }
        });
    }

    private final void showFab() {
        ((FloatingActionButton) _$_findCachedViewById(ViewIds.fab)).show();
    }

    /**
     * Looked-up views are cached by id. A null result is stored too, but get() then returns null,
     * so the search for an absent view repeats on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this._$_findViewCache.put(id, foundView);
        return foundView;
    }

    @Override
    public void onBackPressed() {
        ExtentionUtilsKt.startSafeActivity(this, Actions.INSTANCE.openDashboardIntent(this), "Sign Agreement");
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.fourthLayout);
        androidx.appcompat.app.f_2.B(true);
        // Only the top-level destination counts as top level. The up fallback returns false,
        // meaning the up action was not handled.
        androidx.navigation.b0.d.b builder = new androidx.navigation.b0.d.b(k0.a(ViewIds.topLevelDestination));
        builder.c(null);
        builder.b(new NavigateUpCallback(AlwaysFalseSupplier.INSTANCE));
        androidx.navigation.b0.d configuration = builder.a();
        l_2.b(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
        this.appConfiguration = configuration;
        androidx.appcompat.app.a supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.q(false);
        }
        androidx.appcompat.app.a supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.s(DrawableIds.secondDrawable);
        }
        androidx.appcompat.app.a supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.o(true);
        }
        // Listeners attach after the action bar setup, so destination changes can override the
        // initial up-arrow state.
        setupNavController();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        l_2.f(menuItem, "item");
        // Only this menu id is handled here, taking the same dashboard exit as back. Every other
        // item goes to the superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = androidx.navigation.b.a(this, ViewIds.navHostFragment);
        // appConfiguration is assigned in onCreate, and reaching this point without it throws.
        androidx.navigation.b0.d configuration = this.appConfiguration;
        if (configuration != null) {
            // When navigation cannot go up, the activity's default up handling runs.
            return androidx.navigation.b0.e_2.a(navController, configuration) || super.onSupportNavigateUp();
        }
        l_2.u("appConfiguration");
        throw null;
    }
}
