/*
 * Shows a list of strings, one per cell, each in a DrMokouTextView inflated from
 * chart_adapter_layout. The cell count equals the list size, and getView binds the string at the
 * requested position.
 */
package adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.root.moko.R;

import java.util.ArrayList;

import views.DrMokouTextView;

public class DammaAdapter extends BaseAdapter{
    private Context mContext;
    ArrayList<String> arabic_value;

    public DammaAdapter(Context mContext, ArrayList<String> arabic_value) {
        this.mContext = mContext;
        this.arabic_value = arabic_value;
    }

    @Override
    public int getCount() {
        return arabic_value.size();
    }

    /**
     * No item object or stable ID is offered: getItem returns null and getItemId returns 0 for
     * every position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is tagged onto a freshly inflated view, and a recycled view's tag replaces
        // it. The text view is still looked up on every call before the string is bound.
        ViewHolder viewHolder = new ViewHolder();
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.chart_adapter_layout, null);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder =(ViewHolder) convertView.getTag();
        }



        viewHolder.chart_text= convertView.findViewById(R.id.chart_text);
        viewHolder.chart_text.setText(arabic_value.get(position));


        return convertView;
    }
    public class ViewHolder{
        DrMokouTextView chart_text;
    }
}
