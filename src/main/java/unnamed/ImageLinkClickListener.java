/*
 * On click, starts an activity through the owning fragment. The Intent's data Uri is parsed from
 * the ImageView's tag, so the tag must already hold a String link.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * Content Image 클릭 시 태그에 연결된 링크를 연다
 *
 */
public class ImageLinkClickListener implements View.OnClickListener {
    public final MainContentFragment activity;
    public final ImageView imageView;

    public ImageLinkClickListener(MainContentFragment activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // A non-String tag throws ClassCastException, and a null tag makes Uri.parse throw
        // NullPointerException.
        Intent i = new Intent(TextCodec.decode(""), Uri.parse((String) imageView.getTag()));
        activity.startActivity(i);
    }
}
