/*
 * Runs a drag-to-resize code panel on the mobile gift payment screen. onTouch resizes the touched
 * view between a minimum height and the parent frame height, then snaps it open or closed on
 * release. The minimum is the first height it observes. The expanded flag, the seek bar progress
 * and the alpha of the camera cover and timer views are kept in step with the height. A seek bar
 * max of 0 means the sizes are not known yet, and ACTION_DOWN or the posted collapseTo, bannerDown
 * and settle fill them in lazily.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.ui.pay.MobileGiftPayActivity;

public class SlidingPanelTouchListener implements View.OnTouchListener {
    /** 코드 영역 뷰 */
    public View previewCodeView;
    /** 코드 영역 최소 높이 정보  */
    public float minHeight = 0.0F;
    /** 코드 영역 부모 레이아웃 높이 정보 */
    public float viewParentHeight = 0.0F;
    /** 터치 시작 위치  */
    public float touchStartY;
    /** 코드 영역 확장 여부 */
    private boolean expanded = false;
    /** touch move 여부 */
    private boolean dragging = false;
    /** 현재 엑티비티 */
    private final Activity activity;
    /** 결제 화면 뷰 홀더 */
    private GiftPayViewHolder holder;
    /** 터치 시작 시 높이 */
    public float startHeight;
    /** 확장한 뷰의 부모 컨테인 레이아웃 */
    private ViewGroup viewParentFrame;
    /** 카메라 영역 레이아웃 */
    private ViewGroup cornerCamera;
    /** 카메라 크기 조절 seekbar */
    private SeekBar cornerCameraSeekBar;
    /** 영역 전체 꽉차게 오픈 아이콘 */
    private ImageView matchParentIcon;
    /** 영역 전체 꽉차게 오픈 텍스트 */
    private TextView toggleMatchParentText;
    /** 바코드 텍스트 */
    private TextView barcodeNumberText;
    /** 카메라를 덮을 뷰 */
    public View hideCameraView;
    /** 타이머 축소 */
    public View sessionDescSmall;
    /** 타이머 확대 */
    public View sessionDescBig;
    /** 확장/축소 판단 기준값 */
    public int threshold;

    /**
     * 생성자
     * @param activity 현재 액티비티
     * @param holder 결제 화면 뷰 홀더
     */
    public SlidingPanelTouchListener(Activity activity, GiftPayViewHolder holder){
        this.activity = activity;
        this.holder = holder;
        this.bindViews(holder);
        // The parent frame has no height until it is laid out, so the measurement is posted; until
        // it runs, viewParentHeight is 0.
        this.viewParentFrame.post(()->{this.measureHeight();});
    }

    /**
     * 뷰 데이터 바인딩
     * @param holder 결제 화면 뷰 홀더
     */
    private void bindViews(GiftPayViewHolder holder) {
        this.viewParentFrame = holder.view_parent_frame;
        this.cornerCamera = holder.corner_camera;
        this.cornerCameraSeekBar = holder.corner_camera_seek_bar;
        this.matchParentIcon = holder.iv_match_parent;
        this.toggleMatchParentText = holder.tv_toggle_match_parent;
        this.barcodeNumberText = holder.tv_barcode_number;
        this.hideCameraView = holder.view_hide_camera;
        this.sessionDescSmall = holder.view_session_desc_small;
        this.sessionDescBig = holder.view_session_desc_big;
        this.previewCodeView = holder.view_preview_code;

        // setupSeekBar sets max to 0, which the touch and post paths read as "sizes not measured
        // yet".
        this.setupSeekBar();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean returnValue = false;
        // Raw screen Y is used so finger travel is measured independently of the view being
        // resized under the finger.
        float touchY = event.getRawY();

        // Only MobileGiftPayActivity gets panel behaviour; in any other activity the touch falls
        // through to return false.
        if(this.activity instanceof MobileGiftPayActivity) {
            int offset;
            float scaleY;
            boolean movedPastBound;
            movedPastBound = false;

            switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Dragging upward makes rawY smaller, so the height grows: startHeight 400 with
                // the finger moving from 900 to 550 gives 400 - (550 - 900) = 750.
                offset = (int)(this.startHeight - (event.getRawY() - this.touchStartY));

                // A release below the minimum always snaps back to minHeight and puts the seek bar
                // at its max.
                if((float)offset < this.minHeight) {
                    this.expanded = false;
                    this.setSeekProgress(this.cornerCameraSeekBar.getMax());
                    this.animateHeight(v, v.getHeight(), (int)this.minHeight);
                } else {
                    // A release between minHeight and minHeight + threshold ends collapsed; at or
                    // beyond that point the view expands. With parent 1000, min 400 and threshold
                    // 300, a release at 750 opens to 1000, while 650 closes to 400.
                    if((float)offset < this.minHeight + (float) this.threshold) {
                        if((float)offset >= this.minHeight + (float) this.threshold) {
                            this.expanded = true;
                            this.setSeekProgress(0);
                            // The end value works out to viewParentHeight, the full parent height.
                            this.animateHeight(v, v.getHeight(), (int)((float)v.getHeight() + (this.viewParentHeight - (float)v.getHeight())));
                        } else {
                            this.expanded = false;
                            this.setSeekProgress(this.cornerCameraSeekBar.getMax());
                            this.animateHeight(v, v.getHeight(), (int)this.minHeight);

                        }
                    } else {
                        this.expanded = true;
                        this.setSeekProgress(0);
                        this.animateHeight(v, v.getHeight(), (int)((float)v.getHeight() + (this.viewParentHeight - (float)v.getHeight())));
                    }
                }

                // The visibility, rotation and fade extras follow the state just decided, while
                // the height animation is already running.
                if(this.expanded) {
                    this.expandPanel();
                } else {
                    this.collapsePanel();
                }
                // Releasing always clears dragging, so isDragging reports true only while a move
                // is in progress.
                this.dragging = false;
                returnValue = true;
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                this.touchStartY = touchY;
                this.startHeight = (float)v.getHeight();
                // On first use, both max and progress become the room left above the view: parent
                // 1000 and view 400 give 600.
                if(this.cornerCameraSeekBar.getMax() == 0) {
                    this.cornerCameraSeekBar.setMax((int)(this.viewParentHeight - (float)v.getHeight()));
                    this.cornerCameraSeekBar.setProgress((int)(this.viewParentHeight - (float)v.getHeight()));
                }
                // The first observed height becomes the permanent minimum, and later gestures do
                // not change it.
                if(this.minHeight == 0.0F) {
                    this.minHeight = (float)v.getHeight();
                }
                // The cast happens before the integer division, so threshold is half the travel:
                // (1000 - 400) / 2 = 300.
                this.threshold = (int)(this.viewParentHeight - this.minHeight) / 2;
                returnValue = true;
            }
            break;
            case MotionEvent.ACTION_MOVE:
                float touchRatio = 1;
                offset = (int)(this.startHeight - (event.getRawY() - this.touchStartY));
                scaleY = (float)offset;
                // touchRatio is the room still free above the view divided by the finger offset:
                // parent 1000, current height 600 and offset 600 give 400 / 600 ≈ 0.667. This
                // ratio drives the alphas set below.
                touchRatio = (float)((double)(this.viewParentHeight - (float)v.getHeight()) * (double)touchRatio / (double)scaleY);
                float newHeight = (float)offset;

                if(newHeight < this.minHeight) {
                    // percentOfMin(10) is 90% of the minimum, so with min 400 the view follows the
                    // finger down to 360 and stops shrinking there.
                    if((float)offset > (float)this.percentOfMin(10)) {
                        this.setLayoutHeight(v, offset);
                    }
                    this.setSeekProgress(this.cornerCameraSeekBar.getMax());
                    this.expanded = false;
                    // Returning early skips the alpha and dragging updates for moves below the
                    // minimum.
                    return true;
                } else {
                    if(newHeight <= this.viewParentHeight) {
                        // After setLayoutHeight, v.getHeight() still reports the last laid-out
                        // height until the next layout pass, so the progress and alphas below lag
                        // one layout behind the finger.
                        this.setLayoutHeight(v, offset);
                        if(newHeight >= this.minHeight + (float)this.threshold) {
                            this.setSeekProgress(0);
                            if(this.barcodeNumberText.getVisibility() == View.GONE){this.barcodeNumberText.setVisibility(View.VISIBLE);}
                            this.expanded = true;
                        } else {
                            // Below the midpoint, progress is the room above the view minus 120;
                            // for example, parent 1000 and height 500 give 380.
                            this.setSeekProgress((int)(this.viewParentHeight - (float)v.getHeight()) - 120);
                            if(this.barcodeNumberText.getVisibility() == View.VISIBLE){this.barcodeNumberText.setVisibility(View.GONE);}
                            this.expanded = false;
                        }
                    } else {
                        // Offsets past the parent height are clamped, so the view never grows
                        // taller than the parent frame.
                        this.setLayoutHeight(v, (int)this.viewParentHeight);
                        this.expanded = true;
                    }
                }

                this.hideCameraView.setAlpha((float)(1.0 - (double)touchRatio));
                this.sessionDescBig.setAlpha((float)(1.0 - (double)touchRatio));
                this.sessionDescSmall.setAlpha(touchRatio);

                // The dragging flag uses a margin of toPixel(activity, 5). When collapsed, it
                // turns true once the height is more than that margin above or below minHeight and
                // stays false inside the band. When expanded, it turns true once the height is
                // more than the margin below the parent.
                if(!this.isExpanded()) {
                    //축소 했을 때
                    float boundExpanded = (float)v.getHeight();
                    float outOfBoundExpand = this.minHeight + (float) AlertDialogHelper.toPixel(this.activity, 5);
                    if(boundExpanded > outOfBoundExpand) {
                        this.dragging = true;
                    } else {
                        float outOfBoundCollapse = (float)v.getHeight();
                        float minSizeOfScreen = this.minHeight;
                        int descPadding = AlertDialogHelper.toPixel(this.activity, 5);

                        if(outOfBoundCollapse < minSizeOfScreen - (float)descPadding) {
                            movedPastBound = true;
                        }
                        this.dragging = movedPastBound;
                    }
                } else {
                    if(v.getHeight() < this.viewParentHeight - (float) AlertDialogHelper.toPixel(this.activity, 5)) {
                        movedPastBound = true;
                    }
                    this.dragging = movedPastBound;
                }
                // Every action on the gift payment screen is consumed, so the view keeps receiving
                // the whole gesture.
                returnValue = true;
                break;
            default:
                returnValue = true;
                break;
            }
            return returnValue;
        }
        // Returning false leaves the touch unconsumed for any other activity.
        return false;
    }


    /**
     * animate 적용
     * @param v 대상 뷰
     * @param startVal 높이 시작지점
     * @param endVal 높이 종료지점
     */
    private void animateHeight(View v, int startVal, int endVal) {
        // Touch releases animate for 200 ms; the posted collapse, expand and settle paths pass
        // 300.
        this.animateHeight(v, startVal, endVal, 200);
    }

    /**
     * 뷰 높이 애니메이션
     * @param v 대상 뷰
     * @param startVal 높이 시작지점
     * @param endVal 높이 종료지점
     * @param duration 지속시간(ms)
     */
    private void animateHeight(View v, int startVal, int endVal, int duration) {
        // The animator interpolates from startVal to endVal, and the evaluator bound to v receives
        // each step.
        ValueAnimator animator = ValueAnimator.ofObject(new HeightEvaluator(v), startVal, endVal).setDuration(duration);
        // An OvershootInterpolator with tension 1 passes the target height slightly, then settles
        // back onto it.
        animator.setInterpolator(new OvershootInterpolator(1));
        animator.start();
    }

    /**
     * 패널 축소 상태 표시
     */
    private void collapsePanel() {
        if(this.toggleMatchParentText.getVisibility() == View.VISIBLE){this.toggleMatchParentText.setVisibility(View.GONE);}
        if(this.barcodeNumberText.getVisibility() == View.VISIBLE){this.barcodeNumberText.setVisibility(View.GONE);}
        // The rotation is animated only when the icon is not already at 180, so repeated collapses
        // do not restart it.
        if(this.matchParentIcon.getRotation() != 180){this.matchParentIcon.animate().rotation(180).setDuration(200).start();}
        // Each fade starts from the view's current alpha, which a drag may have left partial, so
        // there is no visible jump.
        this.fadeView(this.hideCameraView, this.hideCameraView.getAlpha(), 0f);
        this.fadeView(this.sessionDescBig, this.sessionDescBig.getAlpha(), 0f);
        this.fadeView(this.sessionDescSmall, this.sessionDescSmall.getAlpha(), 1f);
    }

    /**
     * 뷰 애니메이션
     * @param view 대상 뷰
     * @param alphaScrFrom 시작 percent(ex - 0.1 ~ 1.0)
     * @param alphaScrTo 종료 percent(ex - 0.1 ~ 1.0)
     */
    private void fadeView(View view, float alphaScrFrom, float alphaScrTo){
        AlphaAnimation fade = new AlphaAnimation(alphaScrFrom, alphaScrTo);
        fade.setDuration(200);
        // AlphaAnimation changes only how the view is drawn, not its alpha property, so the final
        // alpha is set first; the view then keeps that value after the animation ends.
        view.setAlpha(alphaScrTo);
        view.startAnimation(fade);
    }

    /**
     * 패널 확장 상태 표시
     */
    private void expandPanel() {
        if(this.toggleMatchParentText.getVisibility() == View.GONE){this.toggleMatchParentText.setVisibility(View.VISIBLE);}
        if(this.barcodeNumberText.getVisibility() == View.GONE){this.barcodeNumberText.setVisibility(View.VISIBLE);}
        if(this.matchParentIcon.getRotation() != 360){this.matchParentIcon.animate().rotation(360).setDuration(200).start();}
        this.fadeView(this.hideCameraView, this.hideCameraView.getAlpha(), 1f);
        this.fadeView(this.sessionDescBig, this.sessionDescBig.getAlpha(), 1f);
        this.fadeView(this.sessionDescSmall, this.sessionDescSmall.getAlpha(), 0f);
    }

    /**
     * 패널 접기
     * @param v 대상 뷰
     */
    public void postCollapse(View v) {
        // The collapse is posted to the view's queue so it runs after pending layout, when
        // v.getHeight() is current.
        v.post(()->{this.collapseTo(v);});
    }

    /**
     * 패널을 최소 높이로 접음
     * @param v 대상 뷰
     */
    private void collapseTo(View v) {
        // This repeats the lazy setup from ACTION_DOWN, so a programmatic collapse works even
        // before the first touch.
        if(this.cornerCameraSeekBar.getMax() == 0) {
            this.cornerCameraSeekBar.setMax((int)(this.viewParentHeight - (float)v.getHeight()));
            this.cornerCameraSeekBar.setProgress((int)(this.viewParentHeight - (float)v.getHeight()));
        }
        if(this.minHeight == 0.0F) {
            this.minHeight = (float)v.getHeight();
        }
        this.threshold = (int)(this.viewParentHeight - this.minHeight) / 2;
        this.expanded = false;
        this.setSeekProgress(this.cornerCameraSeekBar.getMax());
        // This is the same end state as a release below the midpoint, but with a 300 ms animation.
        this.animateHeight(v, v.getHeight(), (int)this.minHeight, 300);
        this.collapsePanel();
    }

    /**
     * 패널 펼치기
     * @param v 대상 뷰
     */
    public void postBannerDown(View v) {
        // The expand is posted so it runs after pending layout; bannerDown then repeats the lazy
        // size setup.
        v.post(()->{this.bannerDown(v);});
    }

    /**
     * 패널을 부모 높이까지 펼침
     * @param v 대상 뷰
     */
    private void bannerDown(View v) {
        if(this.cornerCameraSeekBar.getMax() == 0) {
            this.cornerCameraSeekBar.setMax((int)(this.viewParentHeight - (float)v.getHeight()));
            this.cornerCameraSeekBar.setProgress((int)(this.viewParentHeight - (float)v.getHeight()));
        }
        if(this.minHeight == 0.0F) {
            this.minHeight = (float)v.getHeight();
        }
        this.threshold = (int)(this.viewParentHeight - this.minHeight) / 2;
        this.expanded = true;
        this.setSeekProgress(0);
        // The end value reduces to viewParentHeight, so the panel opens to fill the parent frame.
        this.animateHeight(v, v.getHeight(), (int)((float)v.getHeight() + (this.viewParentHeight - (float)v.getHeight())), 300);
        this.expandPanel();
    }

    /**
     * 패널 펼침/접힘 전환
     * @param v 대상 뷰
     */
    public void postSettle(View v) {
        // The toggle is posted so the height compared in settle comes from a finished layout.
        v.post(()->{this.settle(v);});
    }

    /**
     * 현재 높이에 따라 패널을 펼치거나 접음
     * @param v 대상 뷰
     */
    private void settle(View v) {
        if(this.cornerCameraSeekBar.getMax() == 0) {
            this.cornerCameraSeekBar.setMax((int)(this.viewParentHeight - (float)v.getHeight()));
            this.cornerCameraSeekBar.setProgress((int)(this.viewParentHeight - (float)v.getHeight()));
        }
        if(this.minHeight == 0.0F) {
            this.minHeight = (float)v.getHeight();
        }
        this.threshold = (int)(this.viewParentHeight - this.minHeight) / 2;
        // A view shorter than the parent opens fully, while one already at the parent height
        // closes. The corner camera fades out from 0.1 when opening and fades in from 0.2 when
        // closing.
        if(v.getHeight() < this.viewParentHeight) {
            this.expanded = true;
            this.fadeView(this.cornerCamera, 1f / 10f, 0);
            this.setSeekProgress(0);
            this.animateHeight(v, v.getHeight(), (int)((float)v.getHeight() + (this.viewParentHeight - (float)v.getHeight())), 300);
        } else {
            this.expanded = false;
            this.fadeView(this.cornerCamera, 2f / 10f, 1);
            this.setSeekProgress(this.cornerCameraSeekBar.getMax());
            this.animateHeight(v, v.getHeight(), (int)this.minHeight, 300);
        }

        // The extras follow the chosen state, as they do on a touch release.
        if(this.expanded) {
            this.expandPanel();
        } else {
            this.collapsePanel();
        }
    }

    /**
     * 뷰의 높이 계산
     */
    private void measureHeight() {
        // This runs once after the first layout; later size changes of the frame are not picked
        // up.
        this.viewParentHeight = this.viewParentFrame.getHeight();
    }

    /**
     * 시크바 초기화 및 리스너 설정
     */
    private void setupSeekBar() {
        // A max of 0 is the "not measured" marker that the touch and post paths check, and
        // SeekBarAlphaListener receives this listener.
        this.cornerCameraSeekBar.setMax(0);
        this.cornerCameraSeekBar.setOnSeekBarChangeListener(new SeekBarAlphaListener(this));
    }

    /**
     * 비율이 0이면 1, 아니면 분모를 반환
     * @param divisor 분모 값
     * @param dividend 분자 값
     * @return 1 또는 분모 값
     */
    private int checkDivisor(int divisor, int dividend){
        // Returns 1 when dividend * 100 / divisor rounds down to 0, else divisor itself. Divisor
        // 400 with dividend 3 gives 300 / 400 = 0, so the result is 1; dividend 10 gives 1000 /
        // 400 = 2, so the result is 400. A divisor of 0 throws ArithmeticException.
        return dividend * 100 / divisor == 0 ? 1 : divisor;
    }

    /**
     * 높이 설정
     * @param v 대상 뷰
     * @param height 설정 높이값
     */
    private void setLayoutHeight(View v, int height){
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = height;
        // Setting the layout params schedules a new layout; the height change shows up on the next
        // pass.
        v.setLayoutParams(params);
    }

    /**
     * 퍼센트의 크기 값을 차감하여 반환
     * @param divisor 기준 값
     * @param percentage 퍼센트 값
     * @return 차감한 값
     */
    private int subtractPercent(int divisor, int percentage){
        // This uses integer math throughout: divisor 400 and percentage 10 give 400 - 4000 / 100 =
        // 360.
        return divisor - (percentage * divisor / 100);
    }

    /**
     * 최소 높이에서 퍼센트의 크기 값을 차감하여 반환
     * @param percentage 퍼센트 값
     * @return 차감한 값
     */
    private int percentOfMin(int percentage){
        // minHeight is truncated to int before the percentage is taken off.
        return this.subtractPercent((int)this.minHeight, percentage);
    }

    /**
     * 시크바 진행률 설정
     * @param progress 진행률
     */
    private void setSeekProgress(int progress) { this.cornerCameraSeekBar.setProgress(progress); }

    /**
     * 코드 영역 확장 여부
     * @return 코드 영역 확장 여부
     */
    public boolean isExpanded() { return this.expanded; }

    /**
     * touch move 확인
     * @return touch move 유무
     */
    public boolean isDragging() { return this.dragging; }

    /**
     * 카메라 영역 레이아웃 반환
     * @param listener 대상 리스너
     * @return 카메라 영역 레이아웃
     */
    public static ViewGroup getCornerCamera(SlidingPanelTouchListener listener) { return listener.cornerCamera; }
}
