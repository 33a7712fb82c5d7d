/*
 * Turns a tap on a category cell into a sticker. It decodes the picture at the stored asset path,
 * closes the dialog held by the adapter's listener and adds the bitmap to that listener's
 * activity.
 */
package app.ui.gallery;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.greetingcard.listeners.StickerDialogListener;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class CategoryPictureClickListener implements View.OnClickListener
{

    public final CategoryAdapter owner;

    public final String path;

    public CategoryPictureClickListener(CategoryAdapter owner, String path)
    {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onClick(View v)
    {
        final CategoryAdapter.CategoryListener listener = owner.listener;
        if (listener != null)
        {
            // Assumes the adapter's listener is a StickerDialogListener.
            final StickerDialogListener dialogListener = (StickerDialogListener)listener;
            final Bitmap bitmap = GreetingCardActivity.decodeBitmap(dialogListener.activity, Uri.parse(path), 2);
            // The dialog is dismissed before the null check, so it closes even when decoding fails
            // and no sticker is added.
            dialogListener.dialog.dismiss();
            if (bitmap != null)
            {
                dialogListener.activity.addStickerElement(bitmap);
            }
        }
    }
}
