// Stand-in for QMUI's arch module (com.qmuiteam:arch), which is not served by any registry: a fragment
// on androidx that builds its view once (kept while it sits in the back stack), starts other fragments
// in its QMUIFragmentActivity, pops itself, and sends/receives effects within its activity.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.qmuiteam.qmui.arch.effect.Effect;
import com.qmuiteam.qmui.arch.effect.FragmentEffectRegistry;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentEffectHandler;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class QMUIFragment extends Fragment {
    private static final Map<Activity, FragmentEffectRegistry> sRegistries = new WeakHashMap<>();

    private View mBaseView;

    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBaseView == null) {
            mBaseView = onCreateView();
        } else if (mBaseView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBaseView.getParent()).removeView(mBaseView);
        }
        return mBaseView;
    }

    private boolean mViewInitialized;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!mViewInitialized) {
            mViewInitialized = true;
            onViewCreated(view);
        }
    }

    protected void onViewCreated(View rootView) {
    }

    private QMUIFragmentActivity getBaseFragmentActivity() {
        Activity activity = getActivity();
        return activity instanceof QMUIFragmentActivity ? (QMUIFragmentActivity) activity : null;
    }

    public int startFragment(QMUIFragment fragment) {
        QMUIFragmentActivity activity = getBaseFragmentActivity();
        if (activity == null) {
            return -1;
        }
        return activity.startFragment(fragment);
    }

    protected void popBackStack() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof QMUIFragmentActivity) {
            ((QMUIFragmentActivity) activity).popBackStack();
        } else if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    /** Pops back to the topmost fragment of the given class (started with startFragment); without one, pops this one. */
    protected void popBackStack(Class<? extends QMUIFragment> cls) {
        QMUIFragmentActivity activity = getBaseFragmentActivity();
        if (activity == null) {
            popBackStack();
            return;
        }
        activity.popBackStack(cls);
    }

    static FragmentEffectRegistry registryOf(Activity activity) {
        synchronized (sRegistries) {
            FragmentEffectRegistry registry = sRegistries.get(activity);
            if (registry == null) {
                registry = new FragmentEffectRegistry();
                sRegistries.put(activity, registry);
            }
            return registry;
        }
    }

    private FragmentEffectRegistry registry() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("fragment " + this + " is not attached to an activity");
        }
        return registryOf(activity);
    }

    public <T extends Effect> void registerEffect(LifecycleOwner lifecycleOwner, QMUIFragmentEffectHandler<T> effectHandler) {
        registry().register(lifecycleOwner, effectHandler);
    }

    public void notifyEffect(Effect effect) {
        registry().notifyEffect(effect);
    }
}
