/*
 * Feeds stored Result rows to a list view. Each row shows the result's date, the total out of 100,
 * and sit-up, push-up and run scores out of 25, 25 and 50. A rating label and background colour
 * come from Formula, which is called on the total with fixed flags.
 */
package mirodex.work.newippt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class CustomViewAdapter extends BaseAdapter {
	
	Context context;
	List<Result> rowItem;
	Formula fformula = new Formula();
	
	CustomViewAdapter(Context context, List<Result> rowItem) {
		this.context = context;
		this.rowItem = rowItem;
	}
	
	@Override
	public int getCount() {
		return rowItem.size();
	}

	@Override
	public Object getItem(int position) {
		return rowItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the index indexOf finds for the item at this position, read back from the same
		// list.
		return rowItem.indexOf(getItem(position));
	}
    
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A recycled row view is reused as it is; a new one is inflated only when none is passed
		// in. Every field is overwritten below, so nothing from the row's earlier use remains.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item, null);
		}

		RelativeLayout lblview = (RelativeLayout) convertView.findViewById(R.id.singlelist);
		TextView lblDate = (TextView) convertView.findViewById(R.id.lblresultdate);
		TextView lblScore = (TextView) convertView.findViewById(R.id.lblscore);
		TextView txtScore = (TextView) convertView.findViewById(R.id.txtscore);
		TextView txtSitup = (TextView) convertView.findViewById(R.id.txtsitup);
		TextView txtPushup = (TextView) convertView.findViewById(R.id.txtpushup);
		TextView txtRun = (TextView) convertView.findViewById(R.id.txtrun);
		
		Result row_pos = rowItem.get(position);
		
        lblDate.setText(row_pos.getDate().toString());
        
        // The score is stored as text, so it is parsed to an int here for the rating lookups; the
        // score text is also shown as it stands below.
        int total = Integer.parseInt(row_pos.getScore());
        
		// The rating is always computed with type false and nsmen true, so every row uses the same
		// category whatever settings were active when it was saved.
		lblScore.setText(
				parent.getResources().getString(fformula.verifyTotalValue(total, false, true))
			);
		
		lblview.setBackgroundColor(
				parent.getResources().getColor(fformula.verifyTotalColor(total, false, true))
			);
		
		txtScore.setText(
				row_pos.getScore() + "/100"
			);
		
		txtSitup.setText(
				row_pos.getSitup() + "/25"
			);
		txtPushup.setText(
				row_pos.getPushup() + "/25"
			);
		txtRun.setText(
				row_pos.getRun() + "/50"
			);
		
		return convertView;
	}
	
}
