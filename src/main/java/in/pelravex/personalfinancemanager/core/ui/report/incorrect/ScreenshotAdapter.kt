/*
 * Shows picked screenshot URIs as thumbnails, followed by one tile for adding more. The URIs sit
 * in an insertion-ordered set, so the row index matches the set's order. Only the trailing tile
 * gets the click listener that asks for another image. Thumbnails are decoded at reduced size from
 * each content URI.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.incorrect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.core.res.ids.LayoutIds
import java.io.FileNotFoundException
import java.io.InputStream

class ScreenshotAdapter : RecyclerView.Adapter<ScreenshotViewHolder>() {

    /**
     * Callers add through addImages so that the adapter is notified of each change.
     */
    val imageUris = LinkedHashSet<String>()

    // One extra trailing item lets the user pick another screenshot
    override fun getItemCount(): Int {
        return imageUris.size + 1
    }

    override fun onBindViewHolder(holder: ScreenshotViewHolder, position: Int) {
        when (position) {
            // Position equal to the size is the trailing picker tile. For example, with two URIs
            // the tile is at position 2.
            imageUris.size -> {
                holder.screenshotImageView.setImageURI(null)
                holder.setClickListener()
            }
            else -> {
                val context = holder.screenshotImageView.context
                context.loadBitmap(
                    Uri.parse(
                        imageUris.elementAt(position)
                    )
                )?.let { holder.screenshotImageView.setImageBitmap(it) }
                    ?: holder.screenshotImageView.setImageURI(null)
                // Holders are recycled, so a holder that was once the picker tile must lose its
                // listener when it shows a screenshot.
                holder.clearClickListener()
            }
        }


    }

    private fun Context.loadBitmap(uri: Uri?): Bitmap? {
        var inputStream: InputStream? = null
        // If the URI is null or cannot be opened, the stream stays null. decodeStream then returns
        // null and the caller clears the image.
        if (uri != null) {
            try {
                inputStream = contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        // Decode a downsampled image (1/8 of each dimension)
        val options = BitmapFactory.Options()
        // For example, a 1080×2400 image decodes to about 135×300.
        options.inSampleSize = 8
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeStream(inputStream, null, options)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // Runs after decoding whether or not it succeeded. It does nothing when the open failed.
        inputStream?.close()
        return bitmap
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenshotViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.screenshotItem, parent, false)
        return ScreenshotViewHolder(view)
    }

    fun addImages(newImages: ArrayList<String>) {
        val oldSize = imageUris.size
        // For example, with two URIs, adding three where one is a duplicate gives oldSize 2 and a
        // new size of 4. Rows 2–3 are inserted, and the picker tile moves to position 4.
        imageUris.addAll(newImages)
        // The new images go in before the picker tile; a URI already present adds no row.
        notifyItemRangeInserted(oldSize, imageUris.size - oldSize)
    }

}
