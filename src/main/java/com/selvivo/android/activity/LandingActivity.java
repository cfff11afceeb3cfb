package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.util.GR;

/**
 * The page that this activity shows is the version of the pages that prompt you to log in before seeing data that requires it.
 */
public class LandingActivity extends GoodActivity {

    /**
     * Read back by getPageName(); with Style.LANDING no value is put, so the page name is null.
     */
    private static final String PAGE_NAME_EXTRA = "page_name";
    
    /**
     * Both extras carry resource ids; when absent, onCreateGood falls back to the logo and the
     * generic landing label.
     */
    private static final String IMAGE_EXTRA = "image";
    private static final String TEXT_EXTRA = "text";
    
    public LandingActivity() {
        super(R.layout.landing);
        setMenuAboutEnabled(true);
    }

    @Override
    public void onCreateGood(Bundle savedInstanceState) {
        Intent intent = getIntent();
        
        ((ImageView)findViewById(R.id.landing_image)).setImageResource(intent.getIntExtra(IMAGE_EXTRA, R.drawable.grlogo_landing_large));
        ((TextView)findViewById(R.id.landing_text)).setText(intent.getIntExtra(TEXT_EXTRA, R.string.landing_gr_label));
        View signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GR.startActivity(LandingActivity.this, new Intent(LandingActivity.this, SignInActivity.class));
            }
        });

        View signUpButton = findViewById(R.id.sign_up_button);
        signUpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GR.startActivity(LandingActivity.this, new Intent(LandingActivity.this, SignUpActivity.class));
            }
        });
    }
    
    @Override
    protected void onResume(OnResumeAuthState onResumeAuthState) {
        // Once the user has signed in elsewhere, this page is replaced by the main flow and
        // removed from the back stack.
        if (GoodreadsApi.isAuthenticated()) {
            MainActivity.startActivity(this);
            finish();
        }
    }

    @Override
    protected boolean showDrawerIndicator() {
        return true;
    }

    @Override
    public String getPageName() {
        // Null for Style.LANDING, since startActivity only sets this extra for UPDATES and
        // MY_BOOKS.
        return getIntent().getStringExtra(PAGE_NAME_EXTRA);
    }
    
    //This lets callers of the method define what style this page should be.
    public enum Style {
        LANDING, //Just the logo and signup/log in buttons
        UPDATES, //Fake updates image and log in buttons
        MY_BOOKS //Fake my books image and log in buttons
    }
    
    /**
     * Each page having the landing version has its own as each needs its
     * own image/text and tracking. 
     */
    public static void startActivity(GoodActivity context, Style style) {
        // LANDING, and any other style not tested below, adds no extras, so the layout defaults
        // and a null page name apply.
        Intent intent = new Intent(context, LandingActivity.class);
        if (style == Style.UPDATES) {
            intent.putExtra(IMAGE_EXTRA, R.drawable.updates_loggedout);
            intent.putExtra(TEXT_EXTRA, R.string.unauthenticated_updates_label);
            intent.putExtra(PAGE_NAME_EXTRA, "LandingFeed");
        } else if (style == Style.MY_BOOKS) {
            intent.putExtra(IMAGE_EXTRA, R.drawable.mybooks_loggedout);
            intent.putExtra(TEXT_EXTRA, R.string.unauthenticated_my_books_label);
            intent.putExtra(PAGE_NAME_EXTRA, "LandingShelfList");
        }
        GR.startActivity(context, intent);
    }
}
