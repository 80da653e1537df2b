/*
 * Receives either an error message, or a uuid with an h_2 value.
 */
package work.listener;

import androidx.work.h_2;

public interface WorkCallback {
	public void onError(String msg);

	public void onResult(String uuid, h_2 value);
}
