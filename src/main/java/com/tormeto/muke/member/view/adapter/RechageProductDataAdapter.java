/*
 * Lists recharge products in a RecyclerView, each row showing a struck-through original price, a
 * sale price, the saving and a name. Clicks are caught on each holder's container. A click stores
 * the row's position in selectedPosition, reports it to an optional OnItemClickListener, then
 * rebinds every row. setItems refills the list given to the constructor in place, so caller and
 * adapter share one list.
 */
package com.tormeto.muke.member.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeto.muke.R;
import com.galrera.framework.bean.RechageBean;

import java.util.List;

public class RechageProductDataAdapter extends RecyclerView.Adapter<RechageProductDataAdapter.RecyclerViewHolder> {

    /**
     * The caller's own list object; setItems mutates it rather than replacing it.
     */
    private List<RechageBean> items;
    private Activity activity;
    private int selectedPosition = 0;
    private String label;

    public RechageProductDataAdapter(Activity activity, List<RechageBean> RechageBeans)
    {
        // The list must be non-null, since its size is read here right away.
        Log.d("TAG--",""+RechageBeans.size());
        this.activity = activity;
        this.items = RechageBeans;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView priceView;
        private TextView reducePriceView;
        private RelativeLayout recommendView;
        private TextView titleView;
        private TextView salePriceView;
        private RelativeLayout container;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.rechage_item_price);
            reducePriceView = itemView.findViewById(R.id.reduce_price);
            titleView = itemView.findViewById(R.id.title);
            recommendView = itemView.findViewById(R.id.op_recomment);
            salePriceView = itemView.findViewById(R.id.rechage_item_sale_price);
            container = itemView.findViewById(R.id.rechage_item_container);
        }
    }

    private void onItemClicked(RecyclerViewHolder holder,View v){
        // Position is read from the holder at click time, so it stays right after items shift.
        selectedPosition = holder.getAdapterPosition();
        if(itemClickListener != null){
            itemClickListener.onItemClick(selectedPosition);
        }
        // Rebinds every row after the listener has run.
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Bound holders are never recycled, so each row keeps its own views.
        holder.setIsRecyclable(false);
        Log.d("TAG---",String.valueOf(position));

        // Any exception during binding is printed, and the row keeps whatever text was set before
        // the failure.
        try{

            double price = items.get(position).getPrice();
            double sale = items.get(position).getSalePrice();

            holder.priceView.setText(""+price);
            // Replaces the paint flags with strike-through plus anti-aliasing for the original
            // price.
            holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The saving is rounded to cents, e.g. price 30.0 and sale 19.9 print 10.1.
            holder.reducePriceView.setText("立减"+Math.round((price - sale) * 100) / 100.0);
            holder.salePriceView.setText(sale + "/");
            holder.titleView.setText(""+items.get(position).getName());

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         Log.d("TAG--","onCreateViewHolder");
        // Inflated with a null root, so the layout's root layout_ attributes are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.rechage_item,null);
        RecyclerViewHolder vh = new RecyclerViewHolder(view);

        // Attached once per holder when it is created.
        vh.container.setOnClickListener(v -> {
            onItemClicked(vh,v);
        });

        return vh;
    }

    public void setItems(List<RechageBean> items){
        // Clears before adding, so passing the adapter's own list would leave it empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Optional; while null, clicks only move the selection and rebind.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

}
