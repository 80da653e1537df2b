/*
 * Maps animator and motion-spec resource names to integer IDs so code can refer to these resources
 * by a named constant instead of a raw number. The class only holds static final int fields and
 * has no methods. Some fields are initialized where declared and others in the static block, but
 * every field gets a fixed value.
 */
package app.resources;

/** @noinspection unused*/
public final class AnimatorRes {

    /**
     * These six m3 IDs run consecutively from 2130837517 to 2130837522, continuing the
     * alphabetical ordering that the linear IDs begin at 2130837513.
     */
    public static final int m3_btn_elevated_btn_state_list_anim = 2130837517;
    public static final int m3_btn_state_list_anim = 2130837518;
    public static final int m3_card_elevated_state_list_anim = 2130837519;
    public static final int m3_card_state_list_anim = 2130837520;
    public static final int m3_chip_state_list_anim = 2130837521;
    public static final int m3_elevated_chip_state_list_anim = 2130837522;

    public static final int mtrl_btn_state_list_anim = 2130837523;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837524;
    public static final int mtrl_card_state_list_anim = 2130837525;
    public static final int mtrl_chip_state_list_anim = 2130837526;
    /**
     * This field has no initializer here. Its value, 2130837527, is set in the static block, so it
     * cannot serve as a switch case label or annotation value, unlike mtrl_btn_state_list_anim
     * above.
     */
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    /**
     * The value 2130837531 sits between the statically assigned 2130837530 and 2130837532, so IDs
     * follow name order whichever way a field is initialized.
     */
    public static final int mtrl_extended_fab_state_list_animator = 2130837531;
    public static final int mtrl_fab_hide_motion_spec;
    public static final int mtrl_fab_show_motion_spec;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    /**
     * The design entries take the lowest IDs in the class, 2130837504 to 2130837506. The next
     * assigned ID is 2130837513.
     */
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int linear_indeterminate_line1_head_interpolator;

    public static final int linear_indeterminate_line1_tail_interpolator;
    public static final int linear_indeterminate_line2_head_interpolator;
    public static final int linear_indeterminate_line2_tail_interpolator;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Statically assigned IDs must not collide with the inline ones, because each value here
        // fills a slot in the same range.
        linear_indeterminate_line1_head_interpolator = 2130837513;
        linear_indeterminate_line1_tail_interpolator = 2130837514;
        linear_indeterminate_line2_head_interpolator = 2130837515;
        linear_indeterminate_line2_tail_interpolator = 2130837516;
        mtrl_extended_fab_change_size_collapse_motion_spec = 2130837527;
        mtrl_extended_fab_change_size_expand_motion_spec = 2130837528;
        mtrl_extended_fab_hide_motion_spec = 2130837529;
        mtrl_extended_fab_show_motion_spec = 2130837530;
        mtrl_fab_hide_motion_spec = 2130837532;
        mtrl_fab_show_motion_spec = 2130837533;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837534;
        mtrl_fab_transformation_sheet_expand_spec = 2130837535;
    }

}
