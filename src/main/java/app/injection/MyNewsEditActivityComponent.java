package app.injection;

import com.sylavel.handset.MyNewsEditActivity;

/**
 * Injects MyNewsEditActivity's members; the activity component implements it.
 */
public interface MyNewsEditActivityComponent {

    void injectMyNewsEditActivity(MyNewsEditActivity activity);
}
