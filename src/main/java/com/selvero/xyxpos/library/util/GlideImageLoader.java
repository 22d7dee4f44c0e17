/*
 * Static helpers that load images into an ImageView through Glide, with every request bound to the
 * application context. Each family of overloads fills in defaults (the placeholder mipmap, a
 * 200-pixel square) and passes down to one full method, which builds the RequestOptions and starts
 * the request. String paths go through the listener-aware loadImage, which picks a GIF or plain
 * drawable request by suffix. Resource ids and files use center-crop with no listener, and
 * loadCustomImage picks its source by priority. Loads are asynchronous, so listener callbacks come
 * after the call returns.
 */
package com.selvero.xyxpos.library.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.config.ConfigUtil;

import java.io.File;

public class GlideImageLoader {

  /**
   * Callback for the string-based loadImage overloads; onFailure gets null when the path is empty,
   * and Glide's exception otherwise.
   */
  public interface ImageLoadListener {
    void onSuccess();

    void onFailure( Exception e );
  }

  /**
   * Pixel edge lengths passed to override; the single-size overloads use the value for both width
   * and height, so SIZE_NOR decodes to 200 by 200.
   */
  public static final int SIZE_LOW = 100;
  public static final int SIZE_NOR = 200;
  public static final int SIZE_HIGH = 400;

  public GlideImageLoader() {
  }

  public static void loadImage( ImageView view, String url, ImageLoadListener listener ) {
    loadImage( view, url, R.mipmap.ic_placeholderimg, listener );
  }

  public static void loadImage( final ImageView view, String url, int placeHolder, ImageLoadListener listener ) {
    loadImage( view, url, placeHolder, SIZE_NOR, listener );
  }

  public static void loadImage( final ImageView view, String url, int placeHolder, int size, ImageLoadListener listener ) {
    loadImage( view, url, placeHolder, size, size, listener );
  }

  /**
   * The placeholder also serves as the error image, and centerInside fits the whole picture inside
   * width by height without cropping.
   */
  public static void loadImage( final ImageView view, String pic, int placeHolder, int width, int height, ImageLoadListener listener ) {
    RequestOptions options = new RequestOptions()
        .placeholder( placeHolder )
        .error( placeHolder )
        .centerInside()
        .diskCacheStrategy( DiskCacheStrategy.AUTOMATIC )
        .override( width, height );

    // For a null or empty path, failure is reported at once with a null exception and the
    // placeholder resource itself is loaded, so no remote request is made.
    if( TextUtils.isEmpty( pic ) ) {
      if( listener != null ) {
        listener.onFailure( null );
      }
      Glide.with( BaseApplication.baseApplication )
           .load( placeHolder )
           .apply( options )
           .into( view );
      return;
    }

    // Tested on the raw string before any prefix is added, and case-sensitively: "a.gif" takes the
    // GIF branch but "a.GIF" does not.
    boolean isGif = pic.endsWith( "gif" );

    // Strings not starting with "http" are taken as server-relative, so "img/1.png" becomes the
    // configured image base URL followed by "img/1.png".
    if( !( pic.startsWith( "http" ) || pic.startsWith( "https" ) ) ) {
      pic = ConfigUtil.getImageUrl() + pic;
    }

    // asGif makes Glide decode to a GifDrawable so the animation plays, which is why this listener
    // is typed on GifDrawable.
    if( isGif ) {
      Glide.with( BaseApplication.baseApplication ).asGif()
           .load( pic )
           .listener( new RequestListener<GifDrawable>() {
             @Override
             public boolean onLoadFailed( GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource ) {
               if( listener != null ) {
                 listener.onFailure( e );
               }
               // Returning false in both callbacks lets Glide carry on and put the error or loaded
               // image into the view itself.
               return false;
             }

             @Override
             public boolean onResourceReady( GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource ) {
               if( listener != null ) {
                 listener.onSuccess();
               }
               return false;
             }
           } )
           .apply( options )
           .into( view );

    } else {
      Glide.with( BaseApplication.baseApplication )
           .load( pic )
           .listener( new RequestListener<Drawable>() {
             @Override
             public boolean onLoadFailed( GlideException e, Object model, Target<Drawable> target, boolean isFirstResource ) {
               if( listener != null ) {
                 listener.onFailure( e );
               }
               return false;
             }

             @Override
             public boolean onResourceReady( Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource ) {
               if( listener != null ) {
                 listener.onSuccess();
               }
               return false;
             }
           } )
           .apply( options )
           .into( view );
    }
  }

  /**
   * Resource and file loaders use centerCrop instead of centerInside, set no listener, and default
   * to SIZE_NOR.
   */
  public static void loadResImage( ImageView view, int resId ) {
    loadResImage( view, resId, R.mipmap.ic_placeholderimg );
  }

  public static void loadFileImage( ImageView view, File fileImg ) {
    loadFileImage( view, fileImg, R.mipmap.ic_placeholderimg );
  }

  public static void loadFileImage( ImageView view, File fileImg, int placeHolder ) {
    loadFileImage( view, fileImg, placeHolder, SIZE_NOR );
  }

  /**
   * The string is always treated as a local file path here, never as a URL, and no base URL is
   * prepended.
   */
  public static void loadFileImage( ImageView view, String imgPath, int placeHolder ) {
    loadFileImage( view, new File( imgPath ), placeHolder, SIZE_NOR );
  }

  public static void loadResImage( ImageView view, int resId, int placeHolder ) {
    loadResImage( view, resId, placeHolder, SIZE_NOR );
  }

  public static void loadFileImage( ImageView view, File fileImg, int placeHolder, int size ) {
    loadFileImage( view, fileImg, placeHolder, size, size );
  }

  public static void loadResImage( ImageView view, int iconImg, int placeHolder, int size ) {
    loadResImage( view, iconImg, placeHolder, size, size );
  }

  public static void loadResImage( final ImageView view, int iconImg, int placeHolder, int width, int height ) {
    RequestOptions options = new RequestOptions()
        .placeholder( placeHolder )
        .error( placeHolder )
        .centerCrop()
        .override( width, height );

    Glide.with( BaseApplication.baseApplication )
         .load( iconImg )
         .apply( options )
         .into( view );
  }

  public static void loadFileImage( final ImageView view, File fileImg, int placeHolder, int width, int height ) {
    RequestOptions options = new RequestOptions()
        .placeholder( placeHolder )
        .error( placeHolder )
        .centerCrop()
        .override( width, height );
    Glide.with( BaseApplication.baseApplication )
         .load( fileImg )
         .apply( options )
         .into( view );

  }

  /**
   * Zero or null means "not given": a placeHolder of 0, a null drawable, or a width or height of 0
   * skips that option, and no error image is set.
   */
  public static void loadCustomImage( ImageView view, String imgPath, int resId, int placeHolder, Drawable drawableImg, boolean isCenterCrop, int width, int height ) {
    // Each option call changes this instance in place, so the return values can be ignored.
    RequestOptions options = new RequestOptions();
    if( placeHolder != 0 ) {
      options.placeholder( placeHolder );
    }
    // Called after the id placeholder, so when both are passed the drawable is the one that ends
    // up used.
    if( drawableImg != null ) {
      options.placeholder( drawableImg );
    }
    if( isCenterCrop ) {
      options.centerCrop();
    }
    if( width != 0 && height != 0 ) {
      options.override( width, height );
    }

    // Source priority: resource id, then url or file path, then the drawable
    RequestManager with = Glide.with( BaseApplication.baseApplication );
    RequestBuilder<Drawable> load;
    if( resId != 0 ) {
      load = with.load( resId );
    } else if( !TextUtils.isEmpty( imgPath ) ) {
      // Only an "http" prefix counts as remote; any other non-empty path is read as a local file.
      if( imgPath.startsWith( "http" ) ) {
        load = with.load( imgPath );
      } else {
        load = with.load( new File( imgPath ) );
      }
    } else {
      // With neither an id nor a path, the placeholder id itself becomes the image; failing that,
      // drawableImg is loaded even if it is null.
      if( placeHolder != 0 ) {
        load = with.load( placeHolder );
      } else {
        load = with.load( drawableImg );
      }
    }
    load.apply( options ).into( view );
  }
}
