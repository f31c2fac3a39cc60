/*
 * Shows a grid of image cells from a list of path strings, with one extra "add picture" cell while
 * fewer than five paths are present. Each cell's delete badge follows the flag at the same index
 * in listDelete, so the host must keep that list at least as long as getCount(). Paths whose first
 * four characters contain "http" are loaded through Universal Image Loader; any other path is
 * decoded by ChuliPhoto. Clicks and long clicks are routed to the host's listeners, and the cell
 * index travels in each view's tag.
 */
package zalnemex.net.kobelcouser.customermanager.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;

/**
 * Grid of up to five chosen images; while there are fewer than five, one extra cell holds the
 * add-picture icon. Clicks and long clicks go to the host's listeners, which read the cell index
 * from the view tag.
 */
public class ShowImageGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> paths;
    /**
     * One flag per grid cell, including the add cell, read by index in getView; true shows that
     * cell's delete badge.
     */
    private List<Boolean> listDelete;
    private Activity activity;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    // 表示当前被选中的position
    private int selectedPosition = -1;

    /**
     * shape is only stored and returned here; nothing in this adapter reads it.
     */
    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }
    private boolean shape;

    public ShowImageGridAdapter(BaseActivity activity, List<String> paths,List<Boolean> listDelete) {
        this(activity, activity, activity, paths, listDelete);
    }

    /**
     * Shared by the activity form above and by manager.adapter.ShowImageGridAdapter, whose host is
     * a fragment: the listeners get the cell clicks and long clicks.
     */
    protected ShowImageGridAdapter(Activity activity, View.OnClickListener clickListener,
                                   View.OnLongClickListener longClickListener, List<String> paths, List<Boolean> listDelete) {
        super();
        this.activity=activity;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.listDelete=listDelete;
        this.paths = paths;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // With 3 paths the grid has 4 cells (3 images plus the add cell); at 5 paths it has
        // exactly 5 and no add cell.
        if (paths.size() == 5) {
            return 5;
        }
        return (paths.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida,
                    parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.item_grida_image);
            holder.del = (ImageView) convertView
                    .findViewById(R.id.item_grida_delete);

            // Visibility is set on both the fresh and the recycled branch because a recycled view
            // keeps the badge state of whatever cell it showed before.
            if (listDelete.get(index)) {
                holder.del.setVisibility(View.VISIBLE);
            } else {
                holder.del.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            if (listDelete.get(index)) {
                holder.del.setVisibility(View.VISIBLE);
            } else {
                holder.del.setVisibility(View.GONE);
            }
        }

        // The slot just past the last path is the add cell; for example, with 2 paths, index 2
        // shows the add icon.
        if (index == paths.size()) {
            holder.image.setImageBitmap(BitmapFactory.decodeResource(
                    activity.getResources(), R.drawable.icon_addpic_unfocused));
            if (index == 5) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            // Only the first four characters are tested, so both "http" and "https" URLs go to the
            // image loader.
            if (paths.get(index).substring(0, 4).contains("http")) {
                ImageLoader.getInstance().displayImage(paths.get(index), holder.image);
            } else {
                new ChuliPhoto(activity);
                holder.image.setImageBitmap(ChuliPhoto.getphoto(paths.get(index)));
            }
        }

        // Tags and listeners are reset on every bind so that a recycled view reports its current
        // index rather than an old one.
        holder.del.setTag(index);
        holder.del.setOnClickListener(clickListener);
        holder.image.setTag(index);
        holder.image.setOnClickListener(clickListener);
        holder.image.setOnLongClickListener(longClickListener);
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView del;
    }


    /**
     * Posting a message with what == 1 to this handler refreshes the grid on the handler's thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };

}
