/*
 * Wraps a Glide bitmap resource so it can be handed out as a BitmapDrawable resource. Size,
 * recycling and initialization all go to the wrapped bitmap resource, and each get() builds a new
 * drawable from the stored Resources. wrap turns a null bitmap resource into a null result instead
 * of a wrapper.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  public final Resources resources;
  public final Resource<Bitmap> resource;

  
  public static Resource<BitmapDrawable> wrap(
      
      Resources resources, 
      Resource<Bitmap> bitmapResource) {
    if (bitmapResource == null) {
      return null;
    }
    // A null bitmap resource yields null here rather than a wrapper, so callers can pass through
    // an absent decode result.
    return new BitmapDrawableResource(resources, bitmapResource);
  }

  
  public BitmapDrawableResource(
      
      Resources resources, 
      Resource<Bitmap> resource) {
    // Only resources is null-checked, so a caller that may hold a null bitmap resource should go
    // through wrap.
    this.resources = Objects.requireNonNull(resources, "Argument must not be null");
    this.resource = resource;
  }

  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  public BitmapDrawable get() {
    // Each call makes a new BitmapDrawable around the wrapped bitmap, scaled for the stored
    // Resources.
    return new BitmapDrawable(resources, resource.get());
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public void recycle() {
    resource.recycle();
  }

  @Override
  public void initialize() {
    // The call is forwarded only when the wrapped resource supports initialization; otherwise this
    // does nothing.
    if (resource instanceof Initializable) {
      ((Initializable) resource).initialize();
    }
  }
}
