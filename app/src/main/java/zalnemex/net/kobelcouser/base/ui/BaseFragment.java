/*
 * Base fragment that keeps the inflater and container passed to onCreateView so subclasses can
 * later inflate and ButterKnife-bind a layout through initBaseContentView. It also serves as a
 * click listener whose handler does nothing until overridden.
 */
package zalnemex.net.kobelcouser.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 
 * @ClassName: BaseFragment
 * @Description: base of fragment
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    public Context mContext;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected View baseView;
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        mContext = getActivity();
        Log.d(getClass().getSimpleName(), " -> onCreateView");
        // The default Fragment implementation returns no view, so a subclass needs to supply its
        // own, for example from initBaseContentView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * inflate the layout into the container and bind its views
     *
     */
    public View initBaseContentView(int viewId) {
        // Depends on onCreateView having run first, since inflater is null before that.
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        baseView = inflater.inflate(viewId, container, false);
        ButterKnife.bind(this, baseView);
        return baseView;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
