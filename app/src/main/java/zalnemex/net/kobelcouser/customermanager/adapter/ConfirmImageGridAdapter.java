/*
 * Feeds a read-only picture grid from a list of url strings. Each cell reuses the publish-grid
 * item layout with its delete mark hidden.
 */
package zalnemex.net.kobelcouser.customermanager.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import zalnemex.net.kobelcouser.R;

/**
 * 报修确认页的图片（只读）：one cell per picture url, loaded through ImageLoader, with no add cell
 * and no delete mark. Taps are handled by the grid's item click listener.
 */
public class ConfirmImageGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> paths;

    public ConfirmImageGridAdapter(Activity activity, ArrayList<String> paths) {
        this.paths = paths;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // The delete mark is hidden only when a cell is first inflated. Recycled cells keep it
        // hidden because nothing here shows it again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            convertView.findViewById(R.id.item_grida_delete).setVisibility(View.GONE);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
        // The placeholder is set before each load so that a recycled cell does not keep showing
        // its previous picture while ImageLoader fetches the new one.
        image.setImageResource(R.mipmap.pic_default);
        ImageLoader.getInstance().displayImage(paths.get(index), image);
        return convertView;
    }
}
