package com.welvovex.ui.threeC;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Hides the avatar while it loads, and rounds the image once it arrives.
 */
final class MailImageLoadListener extends com.g.a.b.a.d
{
  private MailListAdapter adapter;

  MailImageLoadListener(MailListAdapter adapter)
  {
    this.adapter = adapter;
  }
  @Override
  public final void a(String imageUri, View view) {
    super.a(imageUri, view);
    // 4 is INVISIBLE, so the row keeps its layout space during the load.
    view.setVisibility(4);
  }
  @Override
  public final void a(String imageUri, View view, Bitmap loadedImage) {
    super.a(imageUri, view, loadedImage);
    view.setVisibility(0);
    if (loadedImage != null) {
      // The view is shown again and replaced by a rounded copy. If the bitmap is null, the
      // loader's image is kept.
      Bitmap bitmap = Mailbox3C.toRoundedBitmap(loadedImage, -1, 5, 2, this.adapter.mailbox);
      ((ImageView)view).setImageBitmap(bitmap);
    }
  }
  @Override
  public final void a(String imageUri, View view, com.g.a.b.a.a_2 failReason) {
    super.a(imageUri, view, failReason);
    // The view is made visible again after a failure so it does not stay hidden.
    view.setVisibility(0);
  }
}
