/*
 * Image loading callback for mail avatars. The view is hidden while loading and shown again when
 * loading completes or fails. A loaded bitmap goes through Mailbox3C.toRoundedBitmap before
 * display, while a failed load keeps the view's previous image.
 */
package com.welvovex.ui.threeC;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class MailImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
  private MailListAdapter adapter;

  MailImageLoadListener(MailListAdapter adapter)
  {
    this.adapter = adapter;
  }
  @Override
  public final void onLoadingStarted(String imageUri, View view) {
    super.onLoadingStarted(imageUri, view);
    // 4 is View.INVISIBLE, which keeps the view's space in the row; 0 below is View.VISIBLE.
    view.setVisibility(4);
  }
  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);
    view.setVisibility(0);
    if (loadedImage != null) {
      Bitmap bitmap = Mailbox3C.toRoundedBitmap(loadedImage, -1, 5, 2, this.adapter.mailbox);
      ((ImageView)view).setImageBitmap(bitmap);
    }
  }
  @Override
  public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    super.onLoadingFailed(imageUri, view, failReason);
    view.setVisibility(0);
  }
}
