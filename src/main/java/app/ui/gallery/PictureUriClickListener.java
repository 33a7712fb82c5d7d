/*
 * Turns a tap on a picture cell into a sticker. The Uri is decoded with the activity of the
 * adapter's SketchDialogListener, the dialog is closed, and a non-null bitmap is added to that
 * activity.
 */
package app.ui.gallery;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.greetingcard.listeners.SketchDialogListener;

import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class PictureUriClickListener implements View.OnClickListener
{

    public final PictureAdapter owner;

    public final Uri uri;

    public PictureUriClickListener(PictureAdapter owner, Uri uri)
    {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onClick(View v)
    {
        final PictureAdapter.PictureListener listener = owner.listener;
        if (listener != null)
        {
            // Assumes the adapter's listener is a SketchDialogListener.
            final SketchDialogListener dialogListener = (SketchDialogListener)listener;
            final Bitmap bitmap = GreetingCardActivity.decodeBitmap(dialogListener.activity, uri, 3);
            // The dialog closes even when decoding returns null, in which case no sticker is
            // added.
            dialogListener.dialog.dismiss();
            if (bitmap != null)
            {
                dialogListener.activity.addStickerElement(bitmap);
            }
        }
    }
}
