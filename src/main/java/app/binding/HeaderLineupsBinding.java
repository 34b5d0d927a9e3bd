/*
 * Wraps the header of a match-centre section: bind finds the title and the two teams' logos and
 * codes under the given root and stores them for callers to fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavel.heraldsun.R;

/**
 * View binding of match_center_header: the section title between the two teams' logos and codes.
 */
public final class HeaderLineupsBinding implements ViewBinding {
    private final View rootView;
    /**
     * The only view that bind checks, so it is never null once bind returns.
     */
    public final TextView title;
    public final ImageView teamALogo;
    public final ImageView teamBLogo;
    public final TextView teamACode;
    public final TextView teamBCode;

    private HeaderLineupsBinding(View rootView, TextView title, ImageView teamALogo, ImageView teamBLogo,
                                 TextView teamACode, TextView teamBCode) {
        this.rootView = rootView;
        this.title = title;
        this.teamALogo = teamALogo;
        this.teamBLogo = teamBLogo;
        this.teamACode = teamACode;
        this.teamBCode = teamBCode;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLineupsBinding bind(@NonNull View rootView) {
        TextView title = rootView.findViewById(R.id.title);
        // Only title is checked; the two logos and two codes are passed on exactly as findViewById
        // returns them, so any of them is null if the layout lacks that id.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: title");
        }
        return new HeaderLineupsBinding(rootView, title, rootView.findViewById(R.id.teamALogo),
                rootView.findViewById(R.id.teamBLogo), rootView.findViewById(R.id.teamACode),
                rootView.findViewById(R.id.teamBCode));
    }
}
