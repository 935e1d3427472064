/*
 * Base for the app's fragments. The layout named by onSetLayoutId is inflated and bound only on
 * the first onCreateView, and initView and bindEvent run once with it. mContext holds the context
 * the fragment was attached to, and skipAct starts activities from that context.
 */
package com.prilania.idphoto.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;

    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach comes before onCreateView, so initView and skipAct can rely on mContext.
        mContext = context;
    }

    /**
     * Inflates and binds the layout once, then runs initView() and bindEvent(); a pager that
     * detaches and re-attaches the fragment gets the same view back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(onSetLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initView();
            bindEvent();
        }
        return rootView;
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public void skipAct(Class<?> cls) {
        skipAct(cls, null);
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
