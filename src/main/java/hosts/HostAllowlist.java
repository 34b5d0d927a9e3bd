package hosts;

import android.content.Context;

import com.sylavel.api.article.R;

import java.util.Arrays;
import java.util.List;

/**
 * The hosts whose links an embedded web view must not load itself (the app handles them), as the
 * allowed_hosts string array of the app's resources lists them. Only pages on these hosts are
 * handed the user's token.
 */
public final class HostAllowlist {

    private HostAllowlist() {
    }

    public static List<String> getAllowedHosts(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.allowed_hosts));
    }
}
