package mirodex.work.newippt;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class AboutDialog extends Activity {
    
    String e_name, e_description, e_venue, e_date, e_time, e_fee, e_loc, e_url, 
           e_category1, e_category2, e_category3, e_remarks;
    PackageInfo info;
    PackageManager manager;
    ArrayList<HashMap<String, String>> menuList;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_dialog);
        
        // Shows the back-arrow in the action bar so the screen can be left through the action bar.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        
        menuList = new ArrayList<HashMap<String, String>>();
        
        manager = getPackageManager();
        try {
            // Flags of 0 ask for the basic package record only, which already carries versionName.
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
                
        TextView txt_version = (TextView) findViewById(R.id.version);
        TextView txt_email = (TextView) findViewById(R.id.email);
        TextView txt_copyright = (TextView) findViewById(R.id.copyright);
        TextView txt_reserved = (TextView) findViewById(R.id.reserved);
        
        // Html.fromHtml renders the b tag, so only the word "Version:" appears bold and the
        // version name follows in normal weight.
        txt_version.setText(Html.fromHtml("<b>Version:</b> " + info.versionName ));
        txt_email.setText(Html.fromHtml(getResources().getString(R.string.email)));
        // Linkify scans the text that is already in the view, so it has to run after setText; ALL
        // marks web addresses, email addresses, phone numbers and map addresses.
        Linkify.addLinks(txt_email, Linkify.ALL);
        txt_copyright.setText(Html.fromHtml(getResources().getString(R.string.copyright)));
        txt_reserved.setText(Html.fromHtml(getResources().getString(R.string.reserved)));
        
    }

}
