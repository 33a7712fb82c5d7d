/*
 * Keeps an ordered history of bitmaps in LiveData, oldest first, so observers see each change;
 * addBitmap appends a new bitmap and can first drop the entries after a given position.
 */
package app.gallery;

import androidx.lifecycle.MutableLiveData;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public class BitmapHistoryViewModel extends AndroidViewModel
{
    public MutableLiveData<List<Bitmap>> bitmaps = new MutableLiveData<>();

    /**
     * The first call only creates the list with b and ignores index and purge. Later calls with
     * purge recycle and remove every entry above index (size 5, index 2 drops entries 4 and 3);
     * then a list longer than 16 loses its oldest entry, so it stops growing at 17, and true tells
     * the caller that positions shifted down by one.
     */
    public boolean addBitmap(Bitmap b, int index, boolean purge)
    {
        boolean removed = false;

        if (bitmaps.getValue() == null)
        {
            List<Bitmap> list = new ArrayList<>();
            list.add(b);
            bitmaps.setValue(list);
        }
        else
        {
            List<Bitmap> list = bitmaps.getValue();

            if (purge)
            {
                // Remove remaining (future) bitmaps in list, when modification was created
                for (int i = list.size()-1; i > index; i--)
                {
                    if (i > index)
                    {
                        list.get(i).recycle();
                        list.remove(i);
                    }
                }
            }

            if (list.size() > 16)
            {
                list.remove(0);
                removed = true;
            }
            list.add(b);
            bitmaps.setValue(list);
        }

        return removed;
    }

    public BitmapHistoryViewModel(Application application) {
        super(application);
    }
}
