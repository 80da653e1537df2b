/*
 * Holds a flat table of named int constants, each a compile-time constant whose value has the same
 * high half, 0x7f0a, and differs from the others only in its low 16 bits. The class has no methods
 * and no state beyond these fields, so callers only read them: they compare an int they receive
 * against one of these names, or pass a name where an int key is expected. Entries are listed in
 * character-code order of their names, with uppercase initials ahead of lowercase ones. Values
 * rise in that same order but leave gaps between many neighbours. Neither a constant's position
 * nor arithmetic between two constants should stand in for naming the constant directly.
 */
package app.res;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; every
 * member is static and is reached without an instance. Each field is static, final and initialised
 * with a constant expression, so javac copies the literal into every class that uses it. After a
 * value here changes, every class that refers to it must be recompiled, or it keeps the old
 * number. The same property lets these names serve as case labels in a switch on an int.
 */
public final class ViewIds {
  /**
   * This is the lowest value in the table. BOTTOM_END & 0xffff is 1, and BOTTOM_END >>> 16 is
   * 0x7f0a, the high half that every constant here shares. The top byte 0x7f has its sign bit
   * clear, so each value is a positive int, and none of them equals 0.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * This value and BOTTOM_END differ by exactly one, but the next entry jumps from 0x0002 to
   * 0x0008. No constant in this table holds 0x7f0a0003 through 0x7f0a0007, so stepping from one
   * name to its neighbour by adding 1 is not reliable here.
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Names with an uppercase initial come first because the listing follows character codes, where
   * 'A' to 'Z' precede 'a' to 'z'. This block runs from 0x7f0a0001 up to Wave at 0x7f0a002c, and
   * the lowercase names begin at accelerate with 0x7f0a002f.
   */
  public static final int ChasingDots = 0x7f0a0008;

  /**
   * Circle and the lowercase circle further down are separate Java identifiers with separate
   * values: 0x7f0a0009 here and 0x7f0a01ab there. A reference must use the exact case, and a
   * switch label for one will never match the other.
   */
  public static final int Circle = 0x7f0a0009;

  public static final int CubeGrid = 0x7f0a000a;

  /**
   * DoubleBounce is 0x000b in its low half and FadingCircle below is 0x000d, so 0x000c belongs to
   * no name here. The low half is a position with holes, not a dense index that could size or
   * address an array directly.
   */
  public static final int DoubleBounce = 0x7f0a000b;

  public static final int FadingCircle = 0x7f0a000d;

  public static final int FoldingCube = 0x7f0a000e;

  /**
   * MultiplePulse at 0x0018 follows FoldingCube at 0x000e, a step of 10. The nine values in
   * between are unassigned in this table.
   */
  public static final int MultiplePulse = 0x7f0a0018;

  public static final int MultiplePulseRing = 0x7f0a0019;

  /**
   * NO_DEBUG sits between MultiplePulseRing and Pulse because 'N' falls between 'M' and 'P'.
   * All-caps names are interleaved with the mixed-case ones by plain character order, not grouped
   * by naming style.
   */
  public static final int NO_DEBUG = 0x7f0a001a;

  public static final int Pulse = 0x7f0a001b;

  public static final int PulseRing = 0x7f0a001c;

  public static final int RotatingCircle = 0x7f0a001d;

  public static final int RotatingPlane = 0x7f0a001e;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the three consecutive values 0x0020 to 0x0022.
   * Their order comes from the text after SHOW_: 'A' precedes 'P', and "PATH" precedes "PROGRESS"
   * because 'A' precedes 'R'.
   */
  public static final int SHOW_ALL = 0x7f0a0020;

  public static final int SHOW_PATH = 0x7f0a0021;

  public static final int SHOW_PROGRESS = 0x7f0a0022;

  /**
   * TOP_END and TOP_START are adjacent (0x0026, 0x0027), like BOTTOM_END and BOTTOM_START at
   * 0x0001 and 0x0002. TOP_END minus BOTTOM_END is 0x25, a distance held only by these literals,
   * so each constant is named directly rather than derived from its counterpart.
   */
  public static final int TOP_END = 0x7f0a0026;

  public static final int TOP_START = 0x7f0a0027;

  public static final int ThreeBounce = 0x7f0a0028;

  public static final int WanderingCubes = 0x7f0a002b;

  public static final int Wave = 0x7f0a002c;

  /**
   * This is the first lowercase entry. Its low half, 0x002f, follows Wave at 0x002c, so 0x002d and
   * 0x002e are unassigned here.
   */
  public static final int accelerate = 0x7f0a002f;

  public static final int accessibility_action_clickable_span = 0x7f0a0030;

  /**
   * The 32 accessibility_custom_action_ constants fill the unbroken run 0x0031 to 0x0050, but in
   * string order of their suffixes, so the number in a name is not its offset from _0. Worked
   * example: _0 is 0x7f0a0031 and _1 is 0x7f0a0032, yet _2 is 0x7f0a003d, because _10 through _19
   * sort between _1 and _2. Computing accessibility_custom_action_0 + 2 therefore yields
   * 0x7f0a0033, which is _10. An index-based lookup needs an explicit array or switch over these
   * names.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0031;

  public static final int accessibility_custom_action_1 = 0x7f0a0032;

  /**
   * _10 lands right after _1 (0x0032 to 0x0033) because the texts are compared character by
   * character. "10" matches "1" and then continues, so it sorts before "2".
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0033;

  public static final int accessibility_custom_action_11 = 0x7f0a0034;

  public static final int accessibility_custom_action_12 = 0x7f0a0035;

  public static final int accessibility_custom_action_13 = 0x7f0a0036;

  public static final int accessibility_custom_action_14 = 0x7f0a0037;

  public static final int accessibility_custom_action_15 = 0x7f0a0038;

  public static final int accessibility_custom_action_16 = 0x7f0a0039;

  public static final int accessibility_custom_action_17 = 0x7f0a003a;

  public static final int accessibility_custom_action_18 = 0x7f0a003b;

  public static final int accessibility_custom_action_19 = 0x7f0a003c;

  /**
   * _2 at 0x003d follows _19 at 0x003c. The same string order then places _20 through _29 next,
   * from 0x003e to 0x0047.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a003d;

  public static final int accessibility_custom_action_20 = 0x7f0a003e;

  public static final int accessibility_custom_action_21 = 0x7f0a003f;

  public static final int accessibility_custom_action_22 = 0x7f0a0040;

  public static final int accessibility_custom_action_23 = 0x7f0a0041;

  public static final int accessibility_custom_action_24 = 0x7f0a0042;

  public static final int accessibility_custom_action_25 = 0x7f0a0043;

  public static final int accessibility_custom_action_26 = 0x7f0a0044;

  public static final int accessibility_custom_action_27 = 0x7f0a0045;

  public static final int accessibility_custom_action_28 = 0x7f0a0046;

  public static final int accessibility_custom_action_29 = 0x7f0a0047;

  /**
   * _3 is 0x0048, and _30 and _31 follow at 0x0049 and 0x004a. Only the single-digit tail, _4
   * through _9 at 0x004b to 0x0050, rises by exactly one per step in the order of the numbers
   * themselves.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0048;

  public static final int accessibility_custom_action_30 = 0x7f0a0049;

  public static final int accessibility_custom_action_31 = 0x7f0a004a;

  public static final int accessibility_custom_action_4 = 0x7f0a004b;

  public static final int accessibility_custom_action_5 = 0x7f0a004c;

  public static final int accessibility_custom_action_6 = 0x7f0a004d;

  public static final int accessibility_custom_action_7 = 0x7f0a004e;

  public static final int accessibility_custom_action_8 = 0x7f0a004f;

  /**
   * _9 at 0x7f0a0050 closes the run, and action0 resumes at 0x0051 with no gap. Together, _0
   * through action0 form one unbroken span of 33 values.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0050;

  public static final int action0 = 0x7f0a0051;

  /**
   * actionDown, actionDownUp and actionUp take 0x0052 to 0x0054 and come before action_bar.
   * Uppercase 'D' and 'U' have lower character codes than the underscore, 0x5f.
   */
  public static final int actionDown = 0x7f0a0052;

  public static final int actionDownUp = 0x7f0a0053;

  public static final int actionUp = 0x7f0a0054;

  /**
   * action_bar and the six action_bar_ names after it run without gaps from 0x0055 to 0x005b. The
   * bare name sorts first because it is a prefix of all the others.
   */
  public static final int action_bar = 0x7f0a0055;

  public static final int action_bar_activity_content = 0x7f0a0056;

  public static final int action_bar_container = 0x7f0a0057;

  public static final int action_bar_root = 0x7f0a0058;

  public static final int action_bar_spinner = 0x7f0a0059;

  public static final int action_bar_subtitle = 0x7f0a005a;

  public static final int action_bar_title = 0x7f0a005b;

  public static final int action_container = 0x7f0a005c;

  public static final int action_context_bar = 0x7f0a005d;

  public static final int action_divider = 0x7f0a005e;

  public static final int action_image = 0x7f0a005f;

  public static final int action_menu_divider = 0x7f0a0060;

  public static final int action_menu_presenter = 0x7f0a0061;

  public static final int action_mode_bar = 0x7f0a0062;

  public static final int action_mode_bar_stub = 0x7f0a0063;

  public static final int action_mode_close_button = 0x7f0a0064;

  /**
   * action_mode_close_button is 0x0064 and action_text is 0x0066, so 0x0065 belongs to no name in
   * this table.
   */
  public static final int action_text = 0x7f0a0066;

  public static final int actions = 0x7f0a0067;

  public static final int activity_chooser_view_content = 0x7f0a0069;

  /**
   * ad is 0x006a and ad_advertiser is 0x006c, so 0x006b is absent. The ad_ names then rise by one
   * until ad_launch at 0x0074 and ad_media at 0x0076, which skip 0x0075.
   */
  public static final int ad = 0x7f0a006a;

  public static final int ad_advertiser = 0x7f0a006c;

  public static final int ad_app_icon = 0x7f0a006d;

  public static final int ad_body = 0x7f0a006e;

  public static final int ad_call_to_action = 0x7f0a006f;

  public static final int ad_choices_container = 0x7f0a0070;

  public static final int ad_container = 0x7f0a0071;

  public static final int ad_external_link = 0x7f0a0072;

  public static final int ad_headline = 0x7f0a0073;

  public static final int ad_launch = 0x7f0a0074;

  public static final int ad_media = 0x7f0a0076;

  public static final int ad_notification_view = 0x7f0a0077;

  public static final int ad_price = 0x7f0a0078;

  public static final int ad_remaining = 0x7f0a0079;

  public static final int ad_skip_time = 0x7f0a007a;

  public static final int ad_stars = 0x7f0a007b;

  public static final int ad_store = 0x7f0a007c;

  public static final int ad_text = 0x7f0a007d;

  /**
   * add at 0x007e sorts after every ad_ name: at the third character, '_' (0x5f) is lower than 'd'
   * (0x64).
   */
  public static final int add = 0x7f0a007e;

  public static final int adjust_height = 0x7f0a0082;

  public static final int adjust_width = 0x7f0a0083;

  public static final int album = 0x7f0a0086;

  public static final int alertTitle = 0x7f0a0087;

  public static final int aligned = 0x7f0a0088;

  public static final int allStates = 0x7f0a008a;

  public static final int always = 0x7f0a008b;

  public static final int animateToEnd = 0x7f0a009d;

  public static final int animateToStart = 0x7f0a009e;

  public static final int antiClockwise = 0x7f0a00a1;

  public static final int anticipate = 0x7f0a00a2;

  public static final int apps_container = 0x7f0a00a4;

  public static final int arc = 0x7f0a00a5;

  public static final int artist = 0x7f0a00a7;

  public static final int asConfigured = 0x7f0a00a8;

  public static final int async = 0x7f0a00a9;

  public static final int auto = 0x7f0a00ac;

  public static final int autoComplete = 0x7f0a00ad;

  public static final int autoCompleteToEnd = 0x7f0a00ae;

  public static final int autoCompleteToStart = 0x7f0a00af;

  public static final int automatic = 0x7f0a00b0;

  public static final int awe_main = 0x7f0a00b1;

  public static final int aweimg = 0x7f0a00b2;

  public static final int b_name = 0x7f0a00b6;

  public static final int back = 0x7f0a00b7;

  /**
   * background at 0x00cf follows back at 0x00b7, a step of 24 values with no names between them in
   * this table.
   */
  public static final int background = 0x7f0a00cf;

  public static final int background_image = 0x7f0a00d0;

  public static final int bankListRecyclerView = 0x7f0a00d2;

  public static final int bank_holiday = 0x7f0a00d3;

  public static final int bank_img = 0x7f0a00d4;

  public static final int bank_name = 0x7f0a00d5;

  public static final int banner_container = 0x7f0a00d7;

  /**
   * banner_container_1 at 0x00d8 precedes banner_container_banner at 0x00da and
   * banner_container_native at 0x00dd. Digits have lower character codes than letters, so the
   * numbered name sorts first.
   */
  public static final int banner_container_1 = 0x7f0a00d8;

  public static final int banner_container_banner = 0x7f0a00da;

  public static final int banner_container_native = 0x7f0a00dd;

  public static final int barrier = 0x7f0a00df;

  public static final int baseline = 0x7f0a00e0;

  public static final int basic_controls = 0x7f0a00e1;

  public static final int beginning = 0x7f0a00e5;

  public static final int bestChoice = 0x7f0a00e6;

  public static final int blocking = 0x7f0a00e9;

  public static final int body = 0x7f0a00eb;

  public static final int bottom = 0x7f0a00ed;

  public static final int bottom_bar_background = 0x7f0a00ee;

  public static final int bottom_bar_left = 0x7f0a00ef;

  public static final int bounce = 0x7f0a00f0;

  public static final int browser_actions_header_text = 0x7f0a00f6;

  public static final int browser_actions_menu_item_icon = 0x7f0a00f7;

  public static final int browser_actions_menu_item_text = 0x7f0a00f8;

  public static final int browser_actions_menu_items = 0x7f0a00f9;

  public static final int browser_actions_menu_view = 0x7f0a00fa;

  /**
   * btnCopyAll and btnCopyIFSC are adjacent, at 0x010a and 0x010b; 'A' precedes 'I' in the suffix.
   */
  public static final int btnCopyAll = 0x7f0a010a;

  public static final int btnCopyIFSC = 0x7f0a010b;

  public static final int btn_no = 0x7f0a0121;

  public static final int btn_yes = 0x7f0a0124;

  /**
   * btnview at 0x013f follows btn_no and btn_yes because 'v' is higher than '_', even though the
   * underscore names look like they belong to the same prefix.
   */
  public static final int btnview = 0x7f0a013f;

  public static final int button = 0x7f0a0152;

  public static final int buttonPanel = 0x7f0a016d;

  public static final int callMeasure = 0x7f0a0181;

  public static final int cancel_action = 0x7f0a0183;

  public static final int cancel_button = 0x7f0a0184;

  /**
   * cancle_ at 0x0186 and cancel_button at 0x0184 are distinct identifiers two values apart. The
   * trailing underscore is part of the name and must be written out.
   */
  public static final int cancle_ = 0x7f0a0186;

  public static final int carryVelocity = 0x7f0a0188;

  public static final int center = 0x7f0a0191;

  public static final int centerCrop = 0x7f0a0192;

  public static final int centerInside = 0x7f0a0193;

  public static final int center_view = 0x7f0a0196;

  public static final int center_view_background = 0x7f0a0197;

  public static final int chain = 0x7f0a019a;

  /**
   * chain and chain2 hold consecutive values, 0x019a and 0x019b. Any link between them comes only
   * from these literals.
   */
  public static final int chain2 = 0x7f0a019b;

  public static final int check = 0x7f0a019f;

  public static final int checkbox = 0x7f0a01a2;

  public static final int checked = 0x7f0a01a3;

  public static final int chip = 0x7f0a01a4;

  /**
   * chip1 to chip3 take 0x01a5 to 0x01a7, directly after chip at 0x01a4. In this table, chip + n
   * therefore equals chipn for n from 1 to 3, but nothing in the class enforces that relation.
   */
  public static final int chip1 = 0x7f0a01a5;

  public static final int chip2 = 0x7f0a01a6;

  public static final int chip3 = 0x7f0a01a7;

  public static final int chip_group = 0x7f0a01a8;

  public static final int chronometer = 0x7f0a01aa;

  public static final int circle = 0x7f0a01ab;

  public static final int circle_center = 0x7f0a01ac;

  public static final int clamp = 0x7f0a01ad;

  public static final int clear_text = 0x7f0a01af;

  public static final int click = 0x7f0a01b0;

  public static final int click_txt = 0x7f0a01b1;

  public static final int clockwise = 0x7f0a01b5;

  /**
   * close at 0x01b6, close_ at 0x01b7 and closest at 0x01b8 are three distinct names. close_ sorts
   * before closest because '_' is lower than 's'.
   */
  public static final int close = 0x7f0a01b6;

  public static final int close_ = 0x7f0a01b7;

  public static final int closest = 0x7f0a01b8;

  public static final int coin_btn = 0x7f0a01bb;

  /**
   * coll1 through coll3 are consecutive, 0x01bc to 0x01be, followed at once by collapseActionView
   * at 0x01bf, because digits sort below letters.
   */
  public static final int coll1 = 0x7f0a01bc;

  public static final int coll2 = 0x7f0a01bd;

  public static final int coll3 = 0x7f0a01be;

  public static final int collapseActionView = 0x7f0a01bf;

  public static final int compress = 0x7f0a01c0;

  public static final int confirm_button = 0x7f0a01c2;

  public static final int constraint = 0x7f0a01c3;

  public static final int container = 0x7f0a01c4;

  public static final int content = 0x7f0a01c5;

  public static final int contentPanel = 0x7f0a01c6;

  public static final int contiguous = 0x7f0a01c7;

  public static final int continuousVelocity = 0x7f0a01c8;

  public static final int coordinator = 0x7f0a01c9;

  public static final int copy = 0x7f0a01ca;

  public static final int cos = 0x7f0a01cb;

  public static final int counterclockwise = 0x7f0a01ce;

  public static final int cta = 0x7f0a01cf;

  public static final int currentState = 0x7f0a01d6;

  public static final int custom = 0x7f0a01d9;

  public static final int customPanel = 0x7f0a01da;

  public static final int cut = 0x7f0a01db;

  /**
   * cvSelectBranch, cvSelectDistrict and cvSelectState take 0x01dc to 0x01de. The txvSelect names
   * with the same suffixes sit at 0x0ad1 to 0x0ad3, so each cv name is 0x08f5 below its txv
   * counterpart; only the literals hold that distance.
   */
  public static final int cvSelectBranch = 0x7f0a01dc;

  public static final int cvSelectDistrict = 0x7f0a01dd;

  public static final int cvSelectState = 0x7f0a01de;

  public static final int dark = 0x7f0a01df;

  public static final int data = 0x7f0a01e0;

  public static final int date = 0x7f0a01e1;

  public static final int date_picker_actions = 0x7f0a01e8;

  public static final int day = 0x7f0a01e9;

  public static final int decelerate = 0x7f0a01eb;

  public static final int decelerateAndComplete = 0x7f0a01ec;

  public static final int decor_content_parent = 0x7f0a01ed;

  public static final int default_activity_button = 0x7f0a01ee;

  public static final int deltaRelative = 0x7f0a01f0;

  public static final int desc = 0x7f0a01f4;

  public static final int description = 0x7f0a01f5;

  public static final int design_bottom_sheet = 0x7f0a01f6;

  public static final int design_menu_item_action_area = 0x7f0a01f7;

  public static final int design_menu_item_action_area_stub = 0x7f0a01f8;

  public static final int design_menu_item_text = 0x7f0a01f9;

  public static final int design_native_ads_container = 0x7f0a01fa;

  public static final int design_navigation_view = 0x7f0a01fb;

  public static final int dialog_button = 0x7f0a0201;

  public static final int disableHome = 0x7f0a0205;

  public static final int disjoint = 0x7f0a020b;

  /**
   * The eight drag names, dragAnticlockwise through dragUp, are consecutive from 0x0212 to 0x0219.
   * They are ordered by the first letter after "drag": A, C, D, E, L, R, S, U.
   */
  public static final int dragAnticlockwise = 0x7f0a0212;

  public static final int dragClockwise = 0x7f0a0213;

  public static final int dragDown = 0x7f0a0214;

  public static final int dragEnd = 0x7f0a0215;

  public static final int dragLeft = 0x7f0a0216;

  public static final int dragRight = 0x7f0a0217;

  public static final int dragStart = 0x7f0a0218;

  public static final int dragUp = 0x7f0a0219;

  public static final int dropdown_editable = 0x7f0a021d;

  public static final int dropdown_menu = 0x7f0a021e;

  public static final int dropdown_noneditable = 0x7f0a021f;

  public static final int easeIn = 0x7f0a0221;

  public static final int easeInOut = 0x7f0a0222;

  public static final int easeOut = 0x7f0a0223;

  public static final int east = 0x7f0a0224;

  public static final int edit_query = 0x7f0a0233;

  public static final int edittext_dropdown_editable = 0x7f0a0238;

  public static final int edittext_dropdown_noneditable = 0x7f0a0239;

  public static final int elastic = 0x7f0a023c;

  public static final int embedded_transport_controls = 0x7f0a0241;

  public static final int empty = 0x7f0a0247;

  public static final int end = 0x7f0a0248;

  public static final int endToStart = 0x7f0a0249;

  public static final int end_padder = 0x7f0a024b;

  public static final int et_search = 0x7f0a0274;

  public static final int events = 0x7f0a0281;

  public static final int expand_activities_button = 0x7f0a028b;

  public static final int expanded_menu = 0x7f0a028c;

  public static final int extra = 0x7f0a028d;

  public static final int extra_controls = 0x7f0a028e;

  public static final int faaa = 0x7f0a028f;

  public static final int fade = 0x7f0a0290;

  public static final int ffwd = 0x7f0a0292;

  public static final int fill = 0x7f0a0293;

  public static final int filled = 0x7f0a0296;

  public static final int fitCenter = 0x7f0a029a;

  public static final int fitEnd = 0x7f0a029b;

  public static final int fitStart = 0x7f0a029c;

  public static final int fitXY = 0x7f0a029e;

  public static final int fixed = 0x7f0a029f;

  /**
   * fl1container to fl5container run unbroken from 0x02a0 to 0x02a4. The digit sits in the middle
   * of the name, and because each is a single digit, name order matches numeric order.
   */
  public static final int fl1container = 0x7f0a02a0;

  public static final int fl2container = 0x7f0a02a1;

  public static final int fl3container = 0x7f0a02a2;

  public static final int fl4container = 0x7f0a02a3;

  public static final int fl5container = 0x7f0a02a4;

  public static final int flip = 0x7f0a02a6;

  public static final int floating = 0x7f0a02a7;

  public static final int forever = 0x7f0a02a8;

  public static final int fragment_container_view_tag = 0x7f0a02a9;

  public static final int frameLayouts = 0x7f0a02ac;

  public static final int frost = 0x7f0a02b9;

  public static final int full_transport_controls = 0x7f0a02bf;

  public static final int fullscreen = 0x7f0a02c0;

  public static final int fullscreen_header = 0x7f0a02c1;

  public static final int ghost_view = 0x7f0a02c5;

  public static final int ghost_view_holder = 0x7f0a02c6;

  public static final int glide_custom_view_target_tag = 0x7f0a02c7;

  public static final int gone = 0x7f0a02c8;

  public static final int group_divider = 0x7f0a02d0;

  public static final int guideline = 0x7f0a02d6;

  public static final int hardware = 0x7f0a02d8;

  public static final int header_title = 0x7f0a02d9;

  public static final int headline = 0x7f0a02db;

  /**
   * The number in these height_ names bears no relation to the value. height_250 is 0x02dd,
   * height_280 is 0x02de, height_50 is 0x02df and height_90 is 0x02e0. "250" and "280" sort before
   * "50" because '2' is lower than '5'.
   */
  public static final int height_250 = 0x7f0a02dd;

  public static final int height_280 = 0x7f0a02de;

  public static final int height_50 = 0x7f0a02df;

  public static final int height_90 = 0x7f0a02e0;

  public static final int home = 0x7f0a02e8;

  public static final int homeAsUp = 0x7f0a02e9;

  public static final int honorRequest = 0x7f0a02ea;

  public static final int horizontal_only = 0x7f0a02eb;

  public static final int icon = 0x7f0a02ef;

  public static final int icon_group = 0x7f0a02f0;

  public static final int icon_only = 0x7f0a02f1;

  public static final int icone = 0x7f0a02f2;

  public static final int iconeview = 0x7f0a02f3;

  public static final int ifRoom = 0x7f0a02f4;

  public static final int ifsc_code = 0x7f0a02f5;

  public static final int ignore = 0x7f0a02f6;

  public static final int ignoreRequest = 0x7f0a02f7;

  /**
   * image at 0x02fb is followed by image1 to image5 at 0x02fc to 0x0300, so image + n equals
   * imagen for n from 1 to 5 in these literals.
   */
  public static final int image = 0x7f0a02fb;

  public static final int image1 = 0x7f0a02fc;

  public static final int image2 = 0x7f0a02fd;

  public static final int image3 = 0x7f0a02fe;

  public static final int image4 = 0x7f0a02ff;

  public static final int image5 = 0x7f0a0300;

  /**
   * img at 0x030f comes 15 values after image5. The shorter name sorts later because 'g' is higher
   * than 'a' at the second letter.
   */
  public static final int img = 0x7f0a030f;

  public static final int img_icon = 0x7f0a0315;

  public static final int img_logo = 0x7f0a031a;

  public static final int imgbot = 0x7f0a031f;

  public static final int imgtop = 0x7f0a0320;

  public static final int immediateStop = 0x7f0a0321;

  public static final int included = 0x7f0a0325;

  public static final int info = 0x7f0a0327;

  public static final int install = 0x7f0a0332;

  public static final int interstial_container = 0x7f0a033b;

  public static final int invisible = 0x7f0a033f;

  public static final int inward = 0x7f0a0341;

  public static final int italic = 0x7f0a0342;

  /**
   * item1 to item4 take 0x0343 to 0x0346. itemRelativeLayout follows at 0x0347 because 'R' is
   * higher than '4', and item_touch_helper_previous_elevation follows at 0x0348 because '_' is
   * higher than 'R'.
   */
  public static final int item1 = 0x7f0a0343;

  public static final int item2 = 0x7f0a0344;

  public static final int item3 = 0x7f0a0345;

  public static final int item4 = 0x7f0a0346;

  public static final int itemRelativeLayout = 0x7f0a0347;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0348;

  public static final int iv_back = 0x7f0a034a;

  public static final int jumpToEnd = 0x7f0a0352;

  public static final int jumpToStart = 0x7f0a0353;

  public static final int labeled = 0x7f0a0373;

  public static final int layout = 0x7f0a042d;

  public static final int layoutBtn = 0x7f0a042e;

  public static final int left = 0x7f0a0431;

  public static final int leftToRight = 0x7f0a0432;

  public static final int left_image = 0x7f0a0433;

  public static final int light = 0x7f0a0436;

  /**
   * line1 at 0x043d and line3 at 0x043e are adjacent, and no line2 exists. Computing line1 + 2
   * gives 0x043f, which is linear.
   */
  public static final int line1 = 0x7f0a043d;

  public static final int line3 = 0x7f0a043e;

  public static final int linear = 0x7f0a043f;

  /**
   * linearLayout at 0x044d precedes linear_ at 0x0452 because 'L' (0x4c) is lower than '_' (0x5f).
   * Both are distinct from linear at 0x043f.
   */
  public static final int linearLayout = 0x7f0a044d;

  public static final int linear_ = 0x7f0a0452;

  public static final int listMode = 0x7f0a045a;

  public static final int list_item = 0x7f0a045b;

  public static final int listview_background_shape = 0x7f0a045d;

  public static final int little_play_button = 0x7f0a045f;

  /**
   * ll at 0x0460 is followed by ll1 to ll5 at 0x0461 to 0x0465, another run where a digit suffix
   * matches its offset from the bare name.
   */
  public static final int ll = 0x7f0a0460;

  public static final int ll1 = 0x7f0a0461;

  public static final int ll2 = 0x7f0a0462;

  public static final int ll3 = 0x7f0a0463;

  public static final int ll4 = 0x7f0a0464;

  public static final int ll5 = 0x7f0a0465;

  public static final int loader = 0x7f0a0490;

  public static final int lottie_layer_name = 0x7f0a0493;

  /**
   * mTextField at 0x04de comes before main at 0x04df because the uppercase 'T' is lower than 'a'
   * at the second character.
   */
  public static final int mTextField = 0x7f0a04de;

  public static final int main = 0x7f0a04df;

  public static final int main_text = 0x7f0a04e2;

  public static final int masked = 0x7f0a04e3;

  public static final int match_constraint = 0x7f0a04e4;

  public static final int match_parent = 0x7f0a04e5;

  public static final int match_view = 0x7f0a04e6;

  public static final int material_clock_display = 0x7f0a04e7;

  public static final int material_clock_face = 0x7f0a04e8;

  public static final int material_clock_hand = 0x7f0a04e9;

  public static final int material_clock_period_am_button = 0x7f0a04ea;

  public static final int material_clock_period_pm_button = 0x7f0a04eb;

  public static final int material_clock_period_toggle = 0x7f0a04ec;

  public static final int material_hour_text_input = 0x7f0a04ed;

  public static final int material_hour_tv = 0x7f0a04ee;

  public static final int material_label = 0x7f0a04ef;

  public static final int material_minute_text_input = 0x7f0a04f0;

  public static final int material_minute_tv = 0x7f0a04f1;

  public static final int material_textinput_timepicker = 0x7f0a04f2;

  public static final int material_timepicker_cancel_button = 0x7f0a04f3;

  public static final int material_timepicker_container = 0x7f0a04f4;

  public static final int material_timepicker_edit_text = 0x7f0a04f5;

  public static final int material_timepicker_mode_button = 0x7f0a04f6;

  public static final int material_timepicker_ok_button = 0x7f0a04f7;

  public static final int material_timepicker_view = 0x7f0a04f8;

  public static final int material_value_index = 0x7f0a04f9;

  public static final int matrix = 0x7f0a04fa;

  /**
   * media at 0x051e follows matrix at 0x04fa, a step of 36 values.
   */
  public static final int media = 0x7f0a051e;

  public static final int media_actions = 0x7f0a051f;

  public static final int media_controller_compat_view_tag = 0x7f0a0520;

  public static final int media_view = 0x7f0a0521;

  public static final int message = 0x7f0a0522;

  public static final int middle = 0x7f0a0523;

  public static final int mini = 0x7f0a0524;

  public static final int minimal_fullscreen = 0x7f0a0525;

  public static final int minimal_fullscreen_view = 0x7f0a0526;

  public static final int minimal_transport_controls = 0x7f0a0527;

  public static final int mirror = 0x7f0a0529;

  public static final int month = 0x7f0a052b;

  public static final int month_grid = 0x7f0a052c;

  public static final int month_navigation_bar = 0x7f0a052d;

  public static final int month_navigation_fragment_toggle = 0x7f0a052e;

  public static final int month_navigation_next = 0x7f0a052f;

  public static final int month_navigation_previous = 0x7f0a0530;

  public static final int month_title = 0x7f0a0531;

  public static final int more_btn = 0x7f0a0537;

  public static final int motion_base = 0x7f0a0539;

  public static final int mtrl_anchor_parent = 0x7f0a053b;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a053c;

  public static final int mtrl_calendar_days_of_week = 0x7f0a053d;

  public static final int mtrl_calendar_frame = 0x7f0a053e;

  public static final int mtrl_calendar_main_pane = 0x7f0a053f;

  public static final int mtrl_calendar_months = 0x7f0a0540;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0541;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0542;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0543;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0544;

  public static final int mtrl_child_content_container = 0x7f0a0545;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0546;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0547;

  public static final int mtrl_picker_fullscreen = 0x7f0a0548;

  public static final int mtrl_picker_header = 0x7f0a0549;

  public static final int mtrl_picker_header_selection_text = 0x7f0a054a;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a054b;

  public static final int mtrl_picker_header_toggle = 0x7f0a054c;

  public static final int mtrl_picker_text_input_date = 0x7f0a054d;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a054e;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a054f;

  public static final int mtrl_picker_title_text = 0x7f0a0550;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0551;

  public static final int multiply = 0x7f0a0552;

  public static final int mute = 0x7f0a0553;

  public static final int my_templatecustom = 0x7f0a0559;

  public static final int my_templatemedium = 0x7f0a055a;

  public static final int my_templatesmall = 0x7f0a055b;

  /**
   * n1 to n3 take 0x055c to 0x055e, and name at 0x055f follows immediately.
   */
  public static final int n1 = 0x7f0a055c;

  public static final int n2 = 0x7f0a055d;

  public static final int n3 = 0x7f0a055e;

  public static final int name = 0x7f0a055f;

  public static final int native_ad_body = 0x7f0a0564;

  public static final int native_ad_call_to_action = 0x7f0a0565;

  public static final int native_ad_container = 0x7f0a0566;

  public static final int native_ad_icon = 0x7f0a0567;

  public static final int native_ad_media = 0x7f0a0568;

  public static final int native_ad_social_context = 0x7f0a0569;

  public static final int native_ad_sponsored_label = 0x7f0a056a;

  public static final int native_ad_title = 0x7f0a056b;

  public static final int native_ad_view = 0x7f0a056c;

  /**
   * native_ad_view at 0x056c is followed by native_ad_view1 to native_ad_view5 at 0x056d to
   * 0x0571.
   */
  public static final int native_ad_view1 = 0x7f0a056d;

  public static final int native_ad_view2 = 0x7f0a056e;

  public static final int native_ad_view3 = 0x7f0a056f;

  public static final int native_ad_view4 = 0x7f0a0570;

  public static final int native_ad_view5 = 0x7f0a0571;

  public static final int native_icon_view = 0x7f0a0573;

  public static final int nativview = 0x7f0a0574;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0578;

  public static final int navigation_bar_item_icon_container = 0x7f0a0579;

  public static final int navigation_bar_item_icon_view = 0x7f0a057a;

  public static final int navigation_bar_item_labels_group = 0x7f0a057b;

  public static final int navigation_bar_item_large_label_view = 0x7f0a057c;

  public static final int navigation_bar_item_small_label_view = 0x7f0a057d;

  public static final int navigation_header_container = 0x7f0a057e;

  public static final int never = 0x7f0a0581;

  public static final int neverCompleteToEnd = 0x7f0a0582;

  public static final int neverCompleteToStart = 0x7f0a0583;

  public static final int next = 0x7f0a0589;

  public static final int noState = 0x7f0a0592;

  public static final int none = 0x7f0a0595;

  public static final int normal = 0x7f0a0596;

  public static final int north = 0x7f0a0597;

  public static final int notification_background = 0x7f0a0599;

  public static final int notification_main_column = 0x7f0a059a;

  public static final int notification_main_column_container = 0x7f0a059b;

  public static final int nraery = 0x7f0a059c;

  public static final int number = 0x7f0a059f;

  public static final int off = 0x7f0a05a2;

  public static final int ok = 0x7f0a05a5;

  public static final int okbtn = 0x7f0a05a6;

  public static final int on = 0x7f0a05a9;

  public static final int open = 0x7f0a05ae;

  public static final int optionName = 0x7f0a05b0;

  public static final int options = 0x7f0a05b1;

  public static final int outline = 0x7f0a05b5;

  public static final int outward = 0x7f0a05b6;

  public static final int overflow_hide = 0x7f0a05b7;

  public static final int overflow_show = 0x7f0a05b8;

  public static final int overshoot = 0x7f0a05b9;

  public static final int packed = 0x7f0a05ba;

  public static final int parallax = 0x7f0a05bb;

  public static final int parent = 0x7f0a05bc;

  public static final int parentPanel = 0x7f0a05bd;

  public static final int parentRelative = 0x7f0a05be;

  public static final int parent_matrix = 0x7f0a05bf;

  public static final int password_toggle = 0x7f0a05c0;

  public static final int path = 0x7f0a05c1;

  public static final int pathRelative = 0x7f0a05c2;

  public static final int pause = 0x7f0a05c3;

  public static final int percent = 0x7f0a05c6;

  public static final int pin = 0x7f0a05cc;

  public static final int play = 0x7f0a05d0;

  public static final int playButton = 0x7f0a05d1;

  public static final int playGameTextView = 0x7f0a05d2;

  public static final int play_icon = 0x7f0a05d3;

  public static final int position = 0x7f0a05d5;

  public static final int postLayout = 0x7f0a05d6;

  public static final int prev = 0x7f0a05d8;

  public static final int primary = 0x7f0a05da;

  public static final int privacy = 0x7f0a05df;

  public static final int privacy_icon_container_left = 0x7f0a05e0;

  public static final int privacy_icon_container_right = 0x7f0a05e1;

  public static final int privacy_icon_left = 0x7f0a05e2;

  public static final int privacy_icon_right = 0x7f0a05e3;

  public static final int privcy_btn = 0x7f0a05e7;

  public static final int progress = 0x7f0a05ea;

  public static final int progress_bar = 0x7f0a05eb;

  public static final int progress_circular = 0x7f0a05ec;

  public static final int progress_horizontal = 0x7f0a05ed;

  public static final int radio = 0x7f0a05f0;

  /**
   * rate_btn at 0x06a5 follows radio at 0x05f0, a step of 181 values.
   */
  public static final int rate_btn = 0x7f0a06a5;

  public static final int rating = 0x7f0a06a8;

  /**
   * ratingBar at 0x06a9 and rating_bar at 0x06aa are different names with different values.
   * Camel-case and underscore spellings of similar words do not alias each other here.
   */
  public static final int ratingBar = 0x7f0a06a9;

  public static final int rating_bar = 0x7f0a06aa;

  public static final int rectangles = 0x7f0a06b4;

  public static final int recyclerViewList = 0x7f0a06b5;

  public static final int regular_suggested_apps_container = 0x7f0a06ba;

  public static final int rel = 0x7f0a06bb;

  public static final int rel_one = 0x7f0a06bf;

  public static final int relative = 0x7f0a06c2;

  public static final int relativeLayout = 0x7f0a06c3;

  public static final int repeat = 0x7f0a06e8;

  public static final int resolver_list = 0x7f0a06ea;

  public static final int restart = 0x7f0a06ee;

  public static final int retry_buttton = 0x7f0a06f2;

  public static final int reverse = 0x7f0a06f3;

  public static final int reverseSawtooth = 0x7f0a06f4;

  public static final int rew = 0x7f0a06f5;

  public static final int right = 0x7f0a06ff;

  public static final int rightToLeft = 0x7f0a0700;

  public static final int right_icon = 0x7f0a0701;

  public static final int right_image = 0x7f0a0702;

  public static final int right_side = 0x7f0a0703;

  public static final int rlContent = 0x7f0a0704;

  public static final int rounded = 0x7f0a070d;

  public static final int row_index_key = 0x7f0a070f;

  public static final int row_two = 0x7f0a0711;

  public static final int rr = 0x7f0a0712;

  public static final int saaa = 0x7f0a0718;

  public static final int save_non_transition_alpha = 0x7f0a071b;

  public static final int save_overlay_view = 0x7f0a071c;

  public static final int sawtooth = 0x7f0a071d;

  public static final int scale = 0x7f0a071e;

  public static final int screen = 0x7f0a071f;

  public static final int scrollIndicatorDown = 0x7f0a0721;

  public static final int scrollIndicatorUp = 0x7f0a0722;

  public static final int scrollView = 0x7f0a0723;

  public static final int scroll_ = 0x7f0a0727;

  public static final int scrollable = 0x7f0a0728;

  public static final int search = 0x7f0a072a;

  public static final int search_badge = 0x7f0a072b;

  public static final int search_bar = 0x7f0a072c;

  public static final int search_button = 0x7f0a072d;

  public static final int search_close_btn = 0x7f0a072e;

  public static final int search_edit_frame = 0x7f0a072f;

  public static final int search_go_btn = 0x7f0a0730;

  public static final int search_mag_icon = 0x7f0a0731;

  public static final int search_plate = 0x7f0a0732;

  public static final int search_src_text = 0x7f0a0733;

  public static final int search_voice_btn = 0x7f0a0734;

  public static final int secondTile = 0x7f0a0735;

  public static final int secondary = 0x7f0a0736;

  public static final int select_dialog_listview = 0x7f0a0738;

  public static final int selected = 0x7f0a0739;

  public static final int selection_type = 0x7f0a073a;

  public static final int settings = 0x7f0a073c;

  public static final int share = 0x7f0a0740;

  /**
   * share at 0x0740 is followed by share1, share2 and share_btn at 0x0741 to 0x0743. Digits sort
   * before '_'.
   */
  public static final int share1 = 0x7f0a0741;

  public static final int share2 = 0x7f0a0742;

  public static final int share_btn = 0x7f0a0743;

  public static final int sharedValueSet = 0x7f0a0745;

  public static final int sharedValueUnset = 0x7f0a0746;

  public static final int shortcut = 0x7f0a0747;

  public static final int showCustom = 0x7f0a0748;

  public static final int showHome = 0x7f0a0749;

  public static final int showTitle = 0x7f0a074a;

  public static final int sin = 0x7f0a074d;

  public static final int skipped = 0x7f0a0756;

  public static final int slide = 0x7f0a0757;

  public static final int snackbar_action = 0x7f0a0758;

  public static final int snackbar_text = 0x7f0a0759;

  public static final int software = 0x7f0a075c;

  public static final int south = 0x7f0a075e;

  public static final int spacer = 0x7f0a0762;

  public static final int special_effects_controller_view_tag = 0x7f0a0763;

  public static final int spline = 0x7f0a0776;

  public static final int split_action_bar = 0x7f0a0777;

  public static final int sponserd = 0x7f0a0778;

  public static final int spread = 0x7f0a0779;

  public static final int spread_inside = 0x7f0a077a;

  public static final int spring = 0x7f0a077b;

  public static final int square = 0x7f0a077c;

  public static final int src_atop = 0x7f0a077d;

  public static final int src_in = 0x7f0a077e;

  public static final int src_over = 0x7f0a077f;

  public static final int standard = 0x7f0a0781;

  public static final int start = 0x7f0a0782;

  public static final int startHorizontal = 0x7f0a0783;

  public static final int startToEnd = 0x7f0a0784;

  public static final int startVertical = 0x7f0a0785;

  public static final int stat_name = 0x7f0a0786;

  public static final int staticLayout = 0x7f0a0787;

  public static final int staticPostLayout = 0x7f0a0788;

  public static final int status_bar_latest_event_content = 0x7f0a0789;

  public static final int stop = 0x7f0a078d;

  public static final int stretch = 0x7f0a0790;

  public static final int sub_text = 0x7f0a0793;

  public static final int submenuarrow = 0x7f0a0794;

  public static final int submit_area = 0x7f0a0796;

  public static final int subtitle = 0x7f0a0797;

  public static final int suggested_apps_title = 0x7f0a0798;

  public static final int suggested_apps_with_image_container = 0x7f0a0799;

  public static final int suggested_apps_with_image_layout_container = 0x7f0a079a;

  public static final int surfaceView = 0x7f0a079c;

  public static final int tabMode = 0x7f0a07ab;

  public static final int tag_accessibility_actions = 0x7f0a07c4;

  public static final int tag_accessibility_clickable_spans = 0x7f0a07c5;

  public static final int tag_accessibility_heading = 0x7f0a07c6;

  public static final int tag_accessibility_pane_title = 0x7f0a07c7;

  public static final int tag_on_apply_window_listener = 0x7f0a07c8;

  public static final int tag_on_receive_content_listener = 0x7f0a07c9;

  public static final int tag_on_receive_content_mime_types = 0x7f0a07ca;

  public static final int tag_screen_reader_focusable = 0x7f0a07cb;

  public static final int tag_state_description = 0x7f0a07cc;

  public static final int tag_transition_group = 0x7f0a07cd;

  public static final int tag_unhandled_key_event_manager = 0x7f0a07ce;

  public static final int tag_unhandled_key_listeners = 0x7f0a07cf;

  public static final int tag_window_insets_animation_callback = 0x7f0a07d0;

  public static final int test_checkbox_android_button_tint = 0x7f0a07d8;

  public static final int test_checkbox_app_button_tint = 0x7f0a07d9;

  public static final int test_radiobutton_android_button_tint = 0x7f0a07da;

  public static final int test_radiobutton_app_button_tint = 0x7f0a07db;

  public static final int text = 0x7f0a07dc;

  /**
   * text at 0x07dc, text1 and text2 at 0x07dd and 0x07de, and textData at 0x07df are consecutive.
   * textData comes after the digits because 'D' is higher than '2'.
   */
  public static final int text1 = 0x7f0a07dd;

  public static final int text2 = 0x7f0a07de;

  public static final int textData = 0x7f0a07df;

  public static final int textSpacerNoButtons = 0x7f0a07e2;

  public static final int textSpacerNoTitle = 0x7f0a07e3;

  /**
   * text_input_end_icon at 0x085f follows textSpacerNoTitle at 0x07e3, a step of 124. It sorts
   * later because 'S' is lower than '_' at the fifth character.
   */
  public static final int text_input_end_icon = 0x7f0a085f;

  public static final int text_input_error_icon = 0x7f0a0860;

  public static final int text_input_start_icon = 0x7f0a0861;

  /**
   * textinput_counter and the other textinput_ names come after the text_input_ names because 'i'
   * is higher than '_'. The two spellings are separate groups with separate values.
   */
  public static final int textinput_counter = 0x7f0a0865;

  public static final int textinput_error = 0x7f0a0866;

  public static final int textinput_helper_text = 0x7f0a0867;

  public static final int textinput_placeholder = 0x7f0a0868;

  public static final int textinput_prefix_text = 0x7f0a0869;

  public static final int textinput_suffix_text = 0x7f0a086a;

  public static final int textureView = 0x7f0a086b;

  /**
   * time at 0x08ad follows textureView at 0x086b, a step of 66 values.
   */
  public static final int time = 0x7f0a08ad;

  public static final int time_current = 0x7f0a08af;

  public static final int time_end = 0x7f0a08b0;

  public static final int time_interpunct = 0x7f0a08b1;

  public static final int timer = 0x7f0a08b2;

  public static final int title = 0x7f0a08b3;

  /**
   * title1 to title5 take 0x08b4 to 0x08b8, directly after title at 0x08b3.
   */
  public static final int title1 = 0x7f0a08b4;

  public static final int title2 = 0x7f0a08b5;

  public static final int title3 = 0x7f0a08b6;

  public static final int title4 = 0x7f0a08b7;

  public static final int title5 = 0x7f0a08b8;

  public static final int titleDividerNoCustom = 0x7f0a08b9;

  public static final int title_bar = 0x7f0a08ba;

  public static final int title_bar_left = 0x7f0a08bb;

  public static final int title_bar_right = 0x7f0a08bc;

  public static final int title_template = 0x7f0a08bd;

  public static final int title_text = 0x7f0a08be;

  public static final int tool = 0x7f0a08cf;

  public static final int toolbar = 0x7f0a08d0;

  public static final int toolbar_text = 0x7f0a08d2;

  public static final int toolbnar = 0x7f0a08d4;

  public static final int top = 0x7f0a08d7;

  public static final int topPanel = 0x7f0a08d8;

  public static final int tospp = 0x7f0a08da;

  public static final int touch_outside = 0x7f0a08e9;

  public static final int transition_current_scene = 0x7f0a08ee;

  public static final int transition_layout_save = 0x7f0a08ef;

  public static final int transition_position = 0x7f0a08f0;

  public static final int transition_scene_layoutid_cache = 0x7f0a08f1;

  public static final int transition_transform = 0x7f0a08f2;

  public static final int triangle = 0x7f0a08f3;

  /**
   * The six tt_ names run unbroken from 0x08f4 to 0x08f9, in alphabetical order of their suffixes.
   */
  public static final int tt_amount = 0x7f0a08f4;

  public static final int tt_emi = 0x7f0a08f5;

  public static final int tt_interest = 0x7f0a08f6;

  public static final int tt_interest_rate = 0x7f0a08f7;

  public static final int tt_payment = 0x7f0a08f8;

  public static final int tt_period = 0x7f0a08f9;

  /**
   * tv2 at 0x08fd sorts before tvAddress because '2' is lower than 'A'.
   */
  public static final int tv2 = 0x7f0a08fd;

  /**
   * tvAddress and tvAddress1 are one apart, as are the tvIFSC and tvMICR pairs below. In each
   * pair, the bare name holds the lower value.
   */
  public static final int tvAddress = 0x7f0a08fe;

  public static final int tvAddress1 = 0x7f0a08ff;

  public static final int tvBranchCode = 0x7f0a0900;

  public static final int tvIFSC = 0x7f0a0902;

  public static final int tvIFSC1 = 0x7f0a0903;

  public static final int tvMICR = 0x7f0a0904;

  public static final int tvMICR1 = 0x7f0a0905;

  public static final int tvPhoneNo = 0x7f0a0906;

  /**
   * tv_loanGuide at 0x0a0a follows tvPhoneNo at 0x0906, a step of 260 values. It sorts after all
   * the tv names because '_' is higher than every uppercase letter.
   */
  public static final int tv_loanGuide = 0x7f0a0a0a;

  /**
   * txinstall at 0x0a96 comes 140 values after tv_loanGuide.
   */
  public static final int txinstall = 0x7f0a0a96;

  public static final int txt_decription = 0x7f0a0aa1;

  public static final int txt_free = 0x7f0a0ab0;

  public static final int txt_title = 0x7f0a0ab9;

  public static final int txterorr = 0x7f0a0ac0;

  /**
   * txvSelectBank to txvSelectState take 0x0ad0 to 0x0ad3, with the four suffixes in alphabetical
   * order.
   */
  public static final int txvSelectBank = 0x7f0a0ad0;

  public static final int txvSelectBranch = 0x7f0a0ad1;

  public static final int txvSelectDistrict = 0x7f0a0ad2;

  public static final int txvSelectState = 0x7f0a0ad3;

  /**
   * uadview at 0x0ad4 continues directly from txvSelectState, with no gap.
   */
  public static final int uadview = 0x7f0a0ad4;

  public static final int unchecked = 0x7f0a0ad5;

  public static final int uniform = 0x7f0a0ad6;

  public static final int unlabeled = 0x7f0a0ad8;

  public static final int up = 0x7f0a0ad9;

  public static final int update = 0x7f0a0ada;

  public static final int useLogo = 0x7f0a0adb;

  public static final int ussd_banking = 0x7f0a0add;

  public static final int v_view = 0x7f0a0ade;

  public static final int vertical_only = 0x7f0a0ae1;

  public static final int view = 0x7f0a0ae2;

  public static final int view_offset_helper = 0x7f0a0af5;

  public static final int view_transition = 0x7f0a0afb;

  public static final int view_tree_lifecycle_owner = 0x7f0a0afc;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0afd;

  public static final int view_tree_view_model_store_owner = 0x7f0a0afe;

  public static final int visible = 0x7f0a0b07;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0b08;

  public static final int west = 0x7f0a0b0d;

  public static final int wide = 0x7f0a0b0f;

  public static final int wide_image = 0x7f0a0b10;

  public static final int withText = 0x7f0a0b13;

  public static final int withinBounds = 0x7f0a0b15;

  public static final int wrap = 0x7f0a0b16;

  /**
   * wrap, wrap_content and wrap_content_constrained take 0x0b16 to 0x0b18. Each longer name has
   * the previous one as a prefix, so each sorts right after it.
   */
  public static final int wrap_content = 0x7f0a0b17;

  public static final int wrap_content_constrained = 0x7f0a0b18;

  public static final int x_left = 0x7f0a0b1a;

  public static final int x_right = 0x7f0a0b1b;

  /**
   * This is the highest value in the table. Its low half, 0x0b1e, is 2846, so every low half here
   * lies between 1 and 2846, and every constant stays below 0x7f0b0000.
   */
  public static final int zero_corner_chip = 0x7f0a0b1e;
}
