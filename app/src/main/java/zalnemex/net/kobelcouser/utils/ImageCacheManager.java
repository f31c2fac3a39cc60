/*
 * Holds one eagerly created singleton that owns a Volley request queue and an ImageLoader backed
 * by BitmapCache. init must run with a Context before getImageLoader, because until then the
 * loader is null and synchronizing on it throws NullPointerException.
 */
package zalnemex.net.kobelcouser.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class ImageCacheManager {
	
  
	
	private RequestQueue mQueue;  
	private ImageLoader imageLoade;
	private static ImageCacheManager instance = new ImageCacheManager();  
	
	public static ImageCacheManager getInstance()
	{
		return instance;
	}
	
    public void init(Context context) {  
        mQueue = Volley.newRequestQueue(context);  
       imageLoade = new ImageLoader(mQueue, new BitmapCache());
    }  
	
	
    
	public ImageLoader getImageLoader()
	{
		
		synchronized (imageLoade) {  
		    return imageLoade;  
		  }  
		
	}
    
}
