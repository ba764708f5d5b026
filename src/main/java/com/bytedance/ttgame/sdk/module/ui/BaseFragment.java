package com.bytedance.ttgame.sdk.module.ui;

import androidx.fragment.app.Fragment;

/** A screen of the SDK's activities: it names the container it is shown in. */
public abstract class BaseFragment extends Fragment {
    public abstract int getRootResId();
}
