/*
 * Shows the twelve fixed avatar drawables in a RecyclerView, where each row is a single ImageView.
 * Tapping an avatar does four things in order: it stores the resource id under
 * Constant.StoredProfile, records the drawable's name in a static field of
 * SelectCountry_NameAcitivity, tells that screen through its static onSelectProfilePic, and
 * rebinds every row so the opacity follows the new pick.
 */
package com.elletor.android.ludoclashking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elletor.android.ludoclashking.App;
import com.elletor.android.ludoclashking.Constant;
import com.elletor.android.ludoclashking.R;
import com.elletor.android.ludoclashking.SelectCountry_NameAcitivity;

/**
 * The avatar grid of the profile screen. A pick is stored (pref StoredProfile, and the drawable's
 * name in SelectCountry_NameAcitivity.CurrentSelectedProfile) and shown on that screen.
 */
public class SelectProfileAdapter extends RecyclerView.Adapter<SelectProfileAdapter.ViewHolder> {

    /**
     * The array order fixes each avatar's position, and its length is the item count.
     */
    private static final int[] AVATARS = {
            R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4,
            R.drawable.avatar_5, R.drawable.avatar_6, R.drawable.avatar_7, R.drawable.avatar_8,
            R.drawable.avatar_9, R.drawable.avatar_10, R.drawable.avatar_11, R.drawable.avatar_12
    };

    /**
     * Used both to inflate rows and to resolve a drawable's name in the click handler.
     */
    private final Context context;

    public SelectProfileAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_profile, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listener captures this row's drawable.
        final int resId = AVATARS[position];
        holder.ivProfile.setImageResource(resId);
        // The stored pick is shown opaque, the others faded.
        holder.ivProfile.setAlpha(resId == App.GetProfileId() ? 1f : 0.6f);
        // The listener is replaced on every bind, so a recycled holder always acts on its current
        // position's avatar.
        holder.ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getPrefs().setInt(Constant.StoredProfile, resId);
                SelectCountry_NameAcitivity.CurrentSelectedProfile = Constant.GetDrawableName(context, resId);
                SelectCountry_NameAcitivity.onSelectProfilePic(resId);
                // Rebinds all twelve rows so each alpha is recomputed against App.GetProfileId(),
                // fading the previously opaque avatar.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return AVATARS.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView ivProfile;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast requires row_profile's root to be an ImageView; any other root throws
            // ClassCastException here.
            ivProfile = (ImageView) itemView;
        }
    }
}
