package com.tortevia.mobookshop.app;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.data.model.UserData;

/**
 * Base for app fragments. It inflates getContentView() and binds ButterKnife views on it, and
 * offers the local user data. It does not listen for LocalDataChangeEvent itself: the hosting
 * activity passes the change on through onLocalDataChanged.
 */
public abstract class BaseFragment extends Fragment {

    @LayoutRes
    public abstract int getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Empty hook, called when the stored user data has changed.
     */
    public void onLocalDataChanged() {
    }

    /**
     * Read from storage on every call, so it is never stale.
     */
    public UserData getLocalUserData() {
        return DataClient.user(getContext()).getData();
    }
}
