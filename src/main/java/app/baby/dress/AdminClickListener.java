/*
 * Click listener for the home screen's admin button that starts the admin screen from the activity
 * it was built with; it keeps no other state.
 */
package app.baby.dress;

import android.content.Intent;
import android.view.View;

import com.solderio.dress.Activities.AdminActivity;
import com.solderio.dress.MainActivity;

public class AdminClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AdminClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AdminActivity.class));
    }
}
