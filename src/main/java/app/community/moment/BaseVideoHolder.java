/*
 * Base holder for video rows in a recycler list; getPlayView returns null here, and holders that
 * host a player override it to return their play view.
 */
package app.community.moment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.view.BBSVideoPlayView;

public abstract class BaseVideoHolder extends RecyclerView.ViewHolder {


    public BaseVideoHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BBSVideoPlayView getPlayView() {
        return null;
    }
}
