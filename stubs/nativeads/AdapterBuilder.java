// Stand-in for the ad SDK's native-ad list wrapper (nativeads.AdapterBuilder), which mixes native
// ad rows into a RecyclerView adapter. With no ads, the wrapper shows the wrapped adapter's rows
// unchanged; the interval, span and size settings are taken and ignored.
package nativeads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands every row, view type, id and count straight to the wrapped adapter, and passes on only
 * full onChanged refreshes from it. RecyclerView's observer does nothing on item-range
 * notifications by default, so inserts or removals in the wrapped adapter reach this wrapper only
 * through notifyDataSetChanged.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdapterBuilder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter adapter;

    AdapterBuilder(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    public static class AdBuilder {
        private final RecyclerView.Adapter adapter;

        private AdBuilder(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public static AdBuilder create(String adUnitId, RecyclerView.Adapter adapter, String size) {
            return new AdBuilder(adapter);
        }

        public static AdBuilder adUnit(String adUnitId, RecyclerView.Adapter adapter, String size) {
            return new AdBuilder(adapter);
        }

        public AdBuilder setInterval(int interval) {
            return this;
        }

        public AdBuilder setAdInterval(int interval) {
            return this;
        }

        public AdBuilder spacing(int interval) {
            return this;
        }

        public AdBuilder setColumnCount(int count) {
            return this;
        }

        public AdBuilder setSpanCount(int count) {
            return this;
        }

        public AdapterBuilder build() {
            return new AdapterBuilder(adapter);
        }
    }
}
