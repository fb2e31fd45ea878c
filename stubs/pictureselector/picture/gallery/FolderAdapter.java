// Stand-in for the PictureSelector library (com.luck.picture.lib, whose copy the app renamed into its
// image selector module; the served io.github.lucksiege:pictureselector holds its own LocalMedia and
// config, not the module's): the list of media folders in the folder popup,
// one row (picture_album_folder_item) each: first picture, name, count, and a sign when some are picked.
package picture.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.imageselector.config.PictureSelectionConfig;
import com.fenvatia.imageselector.entity.LocalMediaFolder;
import com.fenvatia.imageselector.tool.ImageLoader;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

import picture.listener.OnItemClickListener;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {
    private final PictureSelectionConfig config;
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private int maxSelectNum;
    private OnItemClickListener listener;

    public FolderAdapter(PictureSelectionConfig config) {
        this.config = config;
    }

    /** 1 is single selection, where no picked sign is shown. */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setFolders(List<LocalMediaFolder> folders) {
        this.folders = folders == null ? new ArrayList<>() : folders;
        notifyDataSetChanged();
    }

    public List<LocalMediaFolder> getFolders() {
        return folders;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picture_album_folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalMediaFolder folder = folders.get(position);
        holder.itemView.setSelected(folder.isChecked);
        holder.name.setText(folder.name);
        holder.count.setText("(" + folder.imageNum + ")");
        holder.sign.setVisibility(maxSelectNum != 1 && folder.checkedNum > 0 ? View.VISIBLE : View.INVISIBLE);
        ImageLoader.load(holder.firstImage, folder.firstImagePath, 100);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            for (LocalMediaFolder f : folders) {
                f.isChecked = false;
            }
            folders.get(at).isChecked = true;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(at, folders.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView firstImage;
        final TextView name;
        final TextView count;
        final TextView sign;

        ViewHolder(View itemView) {
            super(itemView);
            firstImage = itemView.findViewById(R.id.first_image);
            name = itemView.findViewById(R.id.tv_folder_name);
            count = itemView.findViewById(R.id.tv_pic_num);
            sign = itemView.findViewById(R.id.tv_sign);
        }
    }
}
