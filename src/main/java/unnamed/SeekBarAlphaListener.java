/*
 * Maps seek bar progress to the opacity of the owner's corner camera view as the bar moves. Touch
 * start and touch stop are ignored.
 */
package unnamed;

import android.widget.SeekBar;

public class SeekBarAlphaListener implements SeekBar.OnSeekBarChangeListener {
	public final SlidingPanelTouchListener owner;
	
	public SeekBarAlphaListener(SlidingPanelTouchListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Converting to float avoids integer division. For example, progress 50 of max 100 gives
		// 0.5, where integer division would give 0.
		float num = seekBar.getMax();
		float alphaVal = progress / num;
		
		SlidingPanelTouchListener.getCornerCamera(owner).setAlpha(alphaVal);	//draw alpha on overlay
		
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
