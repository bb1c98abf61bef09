/*
 * Holds fixed lookup tables: public static final int arrays of attribute ids, followed by int
 * constants that give zero-based positions into those arrays. There are no methods, so nothing
 * here reads the tables; a caller takes an array, picks an entry with an index constant, and
 * relies on the two staying in step. The class is abstract and declares only static fields, so it
 * is used through the class name rather than through an instance. The index constants are
 * compile-time constants, which javac copies into the bytecode of each class that reads them, so a
 * changed value reaches a caller only after that caller is recompiled.
 */
package app.ui.styles;

/**
 * Attribute id arrays of custom styleables and the attribute indices into them
 */
public abstract class StyleResourceIds {
    /**
     * Twenty-nine ids in ascending order, so the valid indices run from 0 to 28. Inserting an id
     * in the middle shifts each later entry up by one, and an index constant that pointed past the
     * insertion point would then pick a different id. The final modifier fixes the reference, not
     * the elements, so a write through this field changes the entries that other readers see.
     * Example: 2130969005 sits at index 12 here.
     */
    public static final int[] STYLEABLE_a = {2130968656, 2130968663, 2130968664, 2130968888, 2130968889, 2130968890,
            2130968891, 2130968892, 2130968893, 2130968934, 2130968961, 2130968962, 2130969005, 2130969132, 2130969140,
            2130969146, 2130969147, 2130969151, 2130969165, 2130969190, 2130969309, 2130969454, 2130969507, 2130969526,
            2130969527, 2130969649, 2130969653, 2130969783, 2130969797};
    /**
     * One entry, so 0 is the sole valid index; an index constant with a larger value, such as 1,
     * throws ArrayIndexOutOfBoundsException when used here. The same id also opens STYLEABLE_X1,
     * STYLEABLE_C2 and STYLEABLE_T4 at index 0.
     */
    public static final int[] STYLEABLE_b = {16842931};
    /**
     * One entry; the same id is the first entry of STYLEABLE_H0 but sits at index 11 of
     * STYLEABLE_S1, which shows that one id can take different positions in different arrays.
     */
    public static final int[] STYLEABLE_c = {16843071};
    /**
     * Empty array with length 0: a loop over it runs zero times, and reading it with any index, 0
     * included, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_d = {};
    /**
     * Six ids whose first two match the first two of STYLEABLE_a, so indices 0 and 1 pick the same
     * id from either array; after that they diverge. Example: 2130969132 is at index 3 here but at
     * index 13 in STYLEABLE_a, so an index constant belongs with one array and does not carry over
     * to the other.
     */
    public static final int[] STYLEABLE_e = {2130968656, 2130968663, 2130968805, 2130969132, 2130969653, 2130969797};
    public static final int[] STYLEABLE_f = {2130969036, 2130969172};
    /**
     * Eight ids in ascending order, with the one smaller id first; valid indices are 0 to 7.
     */
    public static final int[] STYLEABLE_g = {16842994, 2130968729, 2130968732, 2130969298, 2130969299, 2130969450,
            2130969591, 2130969599};
    /**
     * The same six ids in the same order as STYLEABLE_R5, yet the two fields hold separate array
     * objects: STYLEABLE_h == STYLEABLE_R5 is false while java.util.Arrays.equals on them is true,
     * and a write into one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two ids; 16843161 sits at index 1 here, at index 0 in STYLEABLE_j, and is the whole of
     * STYLEABLE_S5.
     */
    public static final int[] STYLEABLE_i = {16842960, 16843161};
    public static final int[] STYLEABLE_j = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine ids; 2130969005, at index 12 in STYLEABLE_a, is at index 3 here, another case where a
     * shared id has its own position in each array.
     */
    public static final int[] STYLEABLE_k = {16842964, 16843919, 16844096, 2130969005, 2130969037, 2130969287,
            2130969288, 2130969289, 2130969638};
    public static final int[] STYLEABLE_l = {2130969629, 2130969630, 2130969634, 2130969635};
    public static final int[] STYLEABLE_m = {2130969284, 2130969285, 2130969286};
    /**
     * A second empty array; like STYLEABLE_d its length is 0 and no index is in bounds.
     */
    public static final int[] STYLEABLE_n = {};
    public static final int[] STYLEABLE_o = {16843033, 2130969618, 2130969780, 2130969781};
    public static final int[] STYLEABLE_p = {16843074, 2130969774, 2130969775, 2130969776};
    public static final int[] STYLEABLE_q = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two ids, indices 0 to 21. Its last four ids also close STYLEABLE_C6, but at other
     * positions: 2130969107 is at index 16 here and at index 12 in STYLEABLE_C6.
     */
    public static final int[] STYLEABLE_r = {16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653,
            2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991,
            2130969009, 2130969071, 2130969107, 2130969116, 2130969219, 2130969291, 2130969703, 2130969752};
    /**
     * Well over a hundred ids, so even the largest index constant in the class, ATTR_m8 = 73, is
     * within its bounds. Two smaller ids come first, followed by the larger ones in ascending
     * order.
     */
    public static final int[] STYLEABLE_s = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
            2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
            2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
            2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
            2130968605, 2130968606, 2130968607, 2130968608, 2130968614, 2130968621, 2130968622, 2130968623,
            2130968624, 2130968647, 2130968702, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
            2130968734, 2130968735, 2130968753, 2130968764, 2130968818, 2130968819, 2130968820, 2130968822,
            2130968823, 2130968824, 2130968825, 2130968850, 2130968852, 2130968874, 2130968903, 2130968952,
            2130968957, 2130968958, 2130968964, 2130968969, 2130968996, 2130968997, 2130969001, 2130969002,
            2130969004, 2130969146, 2130969163, 2130969294, 2130969295, 2130969296, 2130969297, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969483, 2130969484, 2130969485, 2130969506, 2130969508, 2130969532, 2130969534, 2130969535,
            2130969536, 2130969555, 2130969561, 2130969563, 2130969564, 2130969611, 2130969612, 2130969666,
            2130969726, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734, 2130969735,
            2130969741, 2130969742, 2130969800, 2130969801, 2130969803, 2130969804, 2130969861, 2130969878,
            2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886,
            2130969887};
    /**
     * Twenty-seven ids, indices 0 to 26. The run of index constants from ATTR_u = 0 to ATTR_U = 26
     * spans exactly that range; its top value 26 would be out of bounds for an array of 26 or
     * fewer entries, such as STYLEABLE_r with 22.
     */
    public static final int[] STYLEABLE_t = {2130968646, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670,
            2130968671, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
            2130968680, 2130968681, 2130968682, 2130968683, 2130969148, 2130969149, 2130969218, 2130969389,
            2130969393, 2130969461, 2130969463, 2130969859, 2130969860};
    /**
     * Ten ids. Field names are case-sensitive: STYLEABLE_V, STYLEABLE_V1 and STYLEABLE_v2 are
     * three separate fields, and case alone separates STYLEABLE_f0 from STYLEABLE_F0 and
     * STYLEABLE_g0 from STYLEABLE_G0.
     */
    public static final int[] STYLEABLE_V = {16843065, 2130969137, 2130969166, 2130969171, 2130969402, 2130969582,
            2130969584, 2130969812, 2130969815, 2130969822};
    /**
     * Seventeen ids, indices 0 to 16; 2130969005 appears here at index 2.
     */
    public static final int[] STYLEABLE_f0 = {2130968619, 2130968665, 2130969005, 2130969055, 2130969056, 2130969057,
            2130969058, 2130969059, 2130969060, 2130969061, 2130969141, 2130969398, 2130969453, 2130969475,
            2130969477, 2130969478, 2130969542};
    public static final int[] STYLEABLE_g0 = {16843072, 2130968880, 2130969184, 2130969568, 2130969576};
    /**
     * Twenty-four ids. The first five match the first five of STYLEABLE_w5, so indices 0 to 4
     * select the same id in both; at index 5 this array holds 2130968691 while STYLEABLE_w5 holds
     * 2130968905.
     */
    public static final int[] STYLEABLE_h0 = {16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968691,
            2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969124,
            2130969336, 2130969337, 2130969338, 2130969475, 2130969477, 2130969478, 2130969482, 2130969568,
            2130969576, 2130969581};
    public static final int[] STYLEABLE_F0 = {2130968628};
    public static final int[] STYLEABLE_G0 = {2130969531, 2130969579};
    /**
     * Thirteen ids, indices 0 to 12; it opens with the single id of STYLEABLE_c followed by the id
     * at index 0 of STYLEABLE_g0.
     */
    public static final int[] STYLEABLE_H0 = {16843071, 16843072, 2130968738, 2130968739, 2130968740, 2130968742,
            2130968743, 2130968744, 2130968894, 2130968895, 2130968897, 2130968898, 2130968900};
    public static final int[] STYLEABLE_J0 = {2130968746};
    public static final int[] STYLEABLE_L0 = {16843016, 2130968750, 2130968751, 2130968752};
    /**
     * Forty-two ids, indices 0 to 41; seven smaller ids come first, then the larger ones in
     * ascending order.
     */
    public static final int[] STYLEABLE_M0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968756, 2130968757, 2130968761, 2130968762, 2130968765, 2130968766, 2130968767, 2130968769,
            2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968780, 2130968781,
            2130968782, 2130968784, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803,
            2130968804, 2130969023, 2130969138, 2130969152, 2130969157, 2130969544, 2130969568, 2130969576,
            2130969587, 2130969743, 2130969753};
    /**
     * Seven ids; 2130969566 is at index 4 here and at index 2 in STYLEABLE_n3, while 2130969602 is
     * at index 6 here and index 3 there.
     */
    public static final int[] STYLEABLE_C1 = {2130968755, 2130968776, 2130968777, 2130968778, 2130969566, 2130969600,
            2130969602};
    public static final int[] STYLEABLE_D1 = {2130969167, 2130969169, 2130969170};
    public static final int[] STYLEABLE_H1 = {2130968794, 2130968797};
    /**
     * Three ids; 2130969367 at index 1 here is the single entry of STYLEABLE_Z4, where its index
     * is 0.
     */
    public static final int[] STYLEABLE_K1 = {2130968795, 2130969367, 2130969567};
    public static final int[] STYLEABLE_O1 = {2130968809, 2130968810, 2130968811, 2130968901, 2130969039, 2130969040,
            2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969054, 2130969118,
            2130969392, 2130969549, 2130969551, 2130969639, 2130969783, 2130969785, 2130969786, 2130969793,
            2130969796, 2130969799};
    public static final int[] STYLEABLE_P1 = {2130969228, 2130969229};
    public static final int[] STYLEABLE_Q1 = {16843173, 16843551, 16844359, 2130968629, 2130969214};
    /**
     * Four ids whose first two also open STYLEABLE_Y3; the two arrays diverge from index 2 on.
     */
    public static final int[] STYLEABLE_R1 = {16843015, 2130968726, 2130968736, 2130968737};
    /**
     * One hundred and nine ids, indices 0 to 108, so ATTR_m8 = 73 is in bounds. STYLEABLE_V1
     * repeats this sequence with ids inserted, which shows how an insertion moves later positions:
     * 16843551 is at index 13 here but at index 15 in STYLEABLE_V1, where 16843189 and 16843190
     * take indices 13 and 14.
     */
    public static final int[] STYLEABLE_S1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968638, 2130968685, 2130968686, 2130968687, 2130968748, 2130968884, 2130968982, 2130969087,
            2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
            2130969096, 2130969097, 2130969098, 2130969099, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
            2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
            2130969278, 2130969279, 2130969280, 2130969444, 2130969445, 2130969491, 2130969499, 2130969826,
            2130969828, 2130969862};
    /**
     * Ninety ids, indices 0 to 89; it shares long stretches with STYLEABLE_S1, but at shifted
     * positions, so an index into one does not select the same id in the other.
     */
    public static final int[] STYLEABLE_T1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968685, 2130968686,
            2130968687, 2130968748, 2130968881, 2130968884, 2130969087, 2130969088, 2130969089, 2130969090,
            2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
            2130969099, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969222, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969283};
    public static final int[] STYLEABLE_U1 = {2130968886, 2130969504};
    /**
     * Compared with STYLEABLE_S1, this array adds 16843189, 16843190 and 2130968951 and lacks the
     * trailing 2130969862, giving 111 ids with indices 0 to 110.
     */
    public static final int[] STYLEABLE_V1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968638, 2130968685, 2130968686, 2130968687, 2130968748, 2130968884, 2130968951,
            2130968982, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969105, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969444, 2130969445, 2130969491,
            2130969499, 2130969826, 2130969828};
    public static final int[] STYLEABLE_W1 = {2130969213, 2130969637};
    /**
     * Seven ids; index 0 holds the same id as the single entry of STYLEABLE_b, so index 0 agrees
     * between the two and indices 1 to 6 exist only here.
     */
    public static final int[] STYLEABLE_X1 = {16842931, 2130969225, 2130969226, 2130969227, 2130969272, 2130969281,
            2130969282};
    public static final int[] STYLEABLE_Y1 = {2130968645, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932,
            2130968933, 2130968935, 2130968936};
    public static final int[] STYLEABLE_Z1 = {2130968643, 2130968644, 2130968684, 2130968817, 2130968987, 2130969123,
            2130969610, 2130969755};
    /**
     * Single entry holding 2130969005; its index here is 0, against 12 in STYLEABLE_a and 1 in
     * STYLEABLE_b2.
     */
    public static final int[] STYLEABLE_a2 = {2130969005};
    public static final int[] STYLEABLE_b2 = {2130968808, 2130969005, 2130969047, 2130969048, 2130969138, 2130969587,
            2130969592};
    /**
     * Two ids; STYLEABLE_g2 holds just the first of them, so index 0 agrees between the two arrays
     * and index 1 is in bounds only here.
     */
    public static final int[] STYLEABLE_c2 = {2130968688, 2130968689};
    public static final int[] STYLEABLE_f2 = {16842766, 2130968665, 2130968666, 2130968701, 2130969005, 2130969023,
            2130969062, 2130969063, 2130969138, 2130969150, 2130969391, 2130969524, 2130969544, 2130969568,
            2130969576, 2130969587, 2130969851};
    public static final int[] STYLEABLE_g2 = {2130968688};
    public static final int[] STYLEABLE_i2 = {2130969201, 2130969292};
    public static final int[] STYLEABLE_j2 = {2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969114};
    public static final int[] STYLEABLE_k2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969106,
            2130969115, 2130969116, 2130969117, 2130969833};
    public static final int[] STYLEABLE_l2 = {16843017, 16843264, 2130969120};
    /**
     * Three ids; STYLEABLE_q2 keeps the first and third, so 16842961 is at index 2 here and at
     * index 1 there, showing that removing a middle entry moves later positions down by one.
     */
    public static final int[] STYLEABLE_p2 = {16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_q2 = {16842755, 16842961};
    public static final int[] STYLEABLE_r2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_s2 = {16843173, 16844052};
    public static final int[] STYLEABLE_t2 = {2130968634, 2130968720, 2130968902, 2130968923, 2130969473, 2130969545,
            2130969546, 2130969547, 2130969871};
    public static final int[] STYLEABLE_u2 = {2130969336, 2130969337, 2130969338, 2130969475, 2130969477, 2130969478,
            2130969480, 2130969482};
    /**
     * Eighteen ids. STYLEABLE_t8 drops the first id and the six larger ids at the end, so 16843552
     * is at index 1 here but index 0 there.
     */
    public static final int[] STYLEABLE_v2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968927, 2130969122, 2130969444, 2130969446,
            2130969826, 2130969828};
    /**
     * Twenty ids whose first sixteen match STYLEABLE_y2 position for position. From index 16 they
     * part: this array holds 2130969873 at index 16, while STYLEABLE_y2 holds 2130969872 there and
     * 2130969873 at index 17.
     */
    public static final int[] STYLEABLE_w2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968927, 2130969122, 2130969444, 2130969446, 2130969826, 2130969828,
            2130969873, 2130969874, 2130969875, 2130969876};
    public static final int[] STYLEABLE_x2 = {2130968927, 2130968982, 2130969122, 2130969211, 2130969446, 2130969491,
            2130969493, 2130969494, 2130969495, 2130969496, 2130969603, 2130969826};
    public static final int[] STYLEABLE_y2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968927, 2130969122, 2130969444, 2130969446, 2130969826, 2130969828,
            2130969872, 2130969873, 2130969874, 2130969875};
    public static final int[] STYLEABLE_z2 = {2130969122, 2130969446, 2130969447, 2130969448, 2130969464, 2130969466,
            2130969467, 2130969830, 2130969831, 2130969832};
    /**
     * Sixty-seven ids, indices 0 to 66; like STYLEABLE_S1 it opens with 16842948, then continues
     * with a different selection.
     */
    public static final int[] STYLEABLE_A2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968685, 2130968686, 2130968687, 2130968748, 2130968884, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969390, 2130969395, 2130969401, 2130969405};
    public static final int[] STYLEABLE_B2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968962,
            2130968967, 2130969396, 2130969585};
    /**
     * Four ids, opening with the same id as STYLEABLE_b at index 0.
     */
    public static final int[] STYLEABLE_C2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_D2 = {2130969164, 2130969168, 2130969821};
    public static final int[] STYLEABLE_H2 = {16843436, 16843437};
    public static final int[] STYLEABLE_I2 = {2130968658, 2130968659, 2130968660, 2130968661, 2130968665};
    public static final int[] STYLEABLE_J2 = {2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344};
    public static final int[] STYLEABLE_K2 = {16843296, 16843916, 2130968995, 2130969595, 2130969596, 2130969597,
            2130969598};
    public static final int[] STYLEABLE_S2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968665, 2130968666, 2130968911, 2130969005, 2130969151, 2130969153, 2130969154, 2130969155,
            2130969158, 2130969159, 2130969544, 2130969568, 2130969576, 2130969641, 2130969642, 2130969798};
    /**
     * Four ids; the smaller id 16842766 comes first, and the same id also opens STYLEABLE_f2,
     * STYLEABLE_H4 and STYLEABLE_C5.
     */
    public static final int[] STYLEABLE_n3 = {16842766, 2130968754, 2130969566, 2130969602};
    public static final int[] STYLEABLE_s3 = {16843277, 2130968665, 2130968938, 2130968939, 2130968940, 2130968941,
            2130969460, 2130969533, 2130969888, 2130969889, 2130969890};
    public static final int[] STYLEABLE_C3 = {16843191, 16843192, 16843193, 16843194, 2130969182, 2130969194,
            2130969195, 2130969202, 2130969203, 2130969208};
    public static final int[] STYLEABLE_N3 = {16843237, 2130968741, 2130968756, 2130968758, 2130968759, 2130968760,
            2130968761, 2130969544, 2130969568, 2130969576, 2130969631, 2130969641, 2130969642};
    /**
     * Eleven ids, indices 0 to 10; its last entry, 2130969853, is also the single entry of
     * STYLEABLE_V5 and the entry at index 1 of STYLEABLE_l4.
     */
    public static final int[] STYLEABLE_Y3 = {16843015, 2130968726, 2130968728, 2130968730, 2130968731, 2130968736,
            2130968747, 2130968763, 2130969026, 2130969033, 2130969853};
    public static final int[] STYLEABLE_j4 = {2130969632, 2130969633};
    public static final int[] STYLEABLE_k4 = {2130968963, 2130968965, 2130968966, 2130968968, 2130969220};
    public static final int[] STYLEABLE_l4 = {2130968736, 2130969853};
    /**
     * Two ids that recur as a pair in many longer arrays at other positions; in STYLEABLE_h0, for
     * example, they sit at indices 21 and 22 instead of 0 and 1.
     */
    public static final int[] STYLEABLE_o4 = {2130969568, 2130969576};
    public static final int[] STYLEABLE_r4 = {2130969759, 2130969760, 2130969761, 2130969762, 2130969816,
            2130969817, 2130969818};
    /**
     * Three ids; STYLEABLE_w4 differs only at index 0, so indices 1 and 2 select the same ids in
     * both arrays.
     */
    public static final int[] STYLEABLE_s4 = {16843958, 16844159, 2130969291};
    public static final int[] STYLEABLE_w4 = {16842804, 16844159, 2130969291};
    public static final int[] STYLEABLE_A4 = {2130968665, 2130968796, 2130969212};
    public static final int[] STYLEABLE_B4 = {2130969310, 2130969312, 2130969453, 2130969650, 2130969784};
    public static final int[] STYLEABLE_H4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three ids, indices 0 to 22; thirteen smaller ids precede the larger ones.
     */
    public static final int[] STYLEABLE_I4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611,
            2130968633, 2130968887, 2130969158, 2130969159, 2130969462, 2130969583, 2130969806};
    public static final int[] STYLEABLE_J4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969523, 2130969643};
    public static final int[] STYLEABLE_K4 = {2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
            2130969411};
    public static final int[] STYLEABLE_L4 = {2130968638, 2130968982, 2130969443, 2130969445, 2130969491,
            2130969826};
    public static final int[] STYLEABLE_M4 = {2130969465, 2130969468};
    public static final int[] STYLEABLE_N4 = {2130968641, 2130968924, 2130969222, 2130969412, 2130969444,
            2130969588};
    public static final int[] STYLEABLE_O4 = {2130968942, 2130969223};
    public static final int[] STYLEABLE_P4 = {2130969700, 2130969701, 2130969702};
    public static final int[] STYLEABLE_Q4 = {16843093, 16843097, 16843173, 2130969335, 2130969568};
    public static final int[] STYLEABLE_R4 = {2130968612, 2130968665, 2130969005, 2130969180, 2130969181,
            2130969186, 2130969187, 2130969191, 2130969192, 2130969193, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969217, 2130969397};
    public static final int[] STYLEABLE_S4 = {2130969131, 2130969189, 2130969399, 2130969475, 2130969480,
            2130969482, 2130969568, 2130969576};
    public static final int[] STYLEABLE_T4 = {16842931, 16842964, 16842973, 16843039, 2130968704, 2130968965,
            2130968966, 2130968993, 2130969005, 2130969131, 2130969181, 2130969183, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969204, 2130969206, 2130969208, 2130969209, 2130969397, 2130969568,
            2130969576, 2130969644, 2130969645, 2130969646, 2130969647, 2130969807};
    public static final int[] STYLEABLE_U4 = {2130968793, 2130969699};
    public static final int[] STYLEABLE_V4 = {2130968979, 2130968980, 2130968981, 2130969290, 2130969386,
            2130969394, 2130969449, 2130969458, 2130969469, 2130969808, 2130969809, 2130969810};
    public static final int[] STYLEABLE_W4 = {16843126, 16843465, 2130969472};
    public static final int[] STYLEABLE_X4 = {2130969628};
    public static final int[] STYLEABLE_Y4 = {16842972, 16843551, 2130969261, 2130969444, 2130969862};
    /**
     * Single entry, so only index 0 is in bounds.
     */
    public static final int[] STYLEABLE_Z4 = {2130969367};
    public static final int[] STYLEABLE_b5 = {2130969403, 2130969858};
    public static final int[] STYLEABLE_c5 = {2130969474, 2130969481};
    public static final int[] STYLEABLE_d5 = {16842948, 16842987, 16842993, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969224, 2130969543, 2130969609, 2130969619};
    public static final int[] STYLEABLE_f5 = {2130969174};
    public static final int[] STYLEABLE_g5 = {2130968695};
    public static final int[] STYLEABLE_i5 = {16842804, 16843087, 16843088, 2130968665, 2130968943, 2130968945,
            2130969005, 2130969119, 2130969139, 2130969453, 2130969641, 2130969642, 2130969782};
    public static final int[] STYLEABLE_j5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968636, 2130968637, 2130968648, 2130968655, 2130968665, 2130968798, 2130968879, 2130968944,
            2130969126, 2130969131, 2130969139, 2130969160, 2130969221, 2130969529, 2130969530, 2130969552,
            2130969553, 2130969554, 2130969648, 2130969657, 2130969852, 2130969863};
    public static final int[] STYLEABLE_k5 = {2130968906, 2130968907, 2130968908, 2130968909, 2130968910,
            2130968912, 2130968913, 2130968914, 2130968915, 2130968916};
    public static final int[] STYLEABLE_v5 = {2130968894, 2130968895, 2130968896, 2130968897, 2130968898,
            2130968899, 2130968900, 2130969568, 2130969576, 2130969641, 2130969642};
    public static final int[] STYLEABLE_w5 = {16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968905,
            2130969568, 2130969576};
    public static final int[] STYLEABLE_C5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969129,
            2130969130, 2130969215, 2130969216, 2130969404, 2130969756, 2130969757, 2130969758, 2130969763,
            2130969764, 2130969765, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969777,
            2130969778, 2130969779, 2130969812, 2130969813, 2130969814, 2130969819, 2130969820, 2130969821};
    public static final int[] STYLEABLE_D5 = {2130969606, 2130969607, 2130969608};
    public static final int[] STYLEABLE_E5 = {16843039, 2130968610, 2130968639, 2130968662, 2130968665, 2130968666,
            2130969005, 2130969387, 2130969568, 2130969576};
    public static final int[] STYLEABLE_P5 = {16842930, 16843126, 16843131, 16843362, 2130969507};
    public static final int[] STYLEABLE_Q5 = {16842960, 2130968885};
    /**
     * Identical in content and order to STYLEABLE_h but a distinct array object, so the two can be
     * changed independently.
     */
    public static final int[] STYLEABLE_R5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_S5 = {16843161};
    public static final int[] STYLEABLE_T5 = {2130968946};
    public static final int[] STYLEABLE_U5 = {16843044, 16843045, 16843074, 2130969590, 2130969617, 2130969662,
            2130969663, 2130969667, 2130969766, 2130969767, 2130969768, 2130969811, 2130969823, 2130969824};
    /**
     * Single entry; its id also ends STYLEABLE_l4 and STYLEABLE_Y3, at indices 1 and 10.
     */
    public static final int[] STYLEABLE_V5 = {2130969853};
    public static final int[] STYLEABLE_W5 = {16842754, 16842994, 16843087};
    /**
     * Twenty-seven ids, the same length as STYLEABLE_t, so both accept the index range 0 to 26.
     */
    public static final int[] STYLEABLE_a6 = {2130969670, 2130969671, 2130969672, 2130969673, 2130969674,
            2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682,
            2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690,
            2130969691, 2130969693, 2130969694, 2130969696, 2130969697, 2130969698};
    /**
     * Sixteen ids, indices 0 to 15; twelve smaller ids come before the four larger ids it shares
     * with STYLEABLE_r.
     */
    public static final int[] STYLEABLE_C6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969107, 2130969116, 2130969703, 2130969752};
    public static final int[] STYLEABLE_Q6 = {2130969747};
    /**
     * Seventy-four ids, indices 0 to 73, so the largest index constant, ATTR_m8 = 73, is exactly
     * its last valid position.
     */
    public static final int[] STYLEABLE_S6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716,
            2130968717, 2130968718, 2130968719, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921,
            2130968922, 2130968925, 2130968926, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017,
            2130969018, 2130969019, 2130969020, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
            2130969032, 2130969034, 2130969035, 2130969038, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969142, 2130969143, 2130969144, 2130969145, 2130969486, 2130969487, 2130969488, 2130969489,
            2130969490, 2130969501, 2130969502, 2130969503, 2130969520, 2130969521, 2130969522, 2130969568,
            2130969576, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627,
            2130969654, 2130969655, 2130969656};
    public static final int[] STYLEABLE_n8 = {16842804, 2130969021, 2130969022};
    /**
     * Thirty ids, indices 0 to 29; two smaller ids come first.
     */
    public static final int[] STYLEABLE_r8 = {16842927, 16843072, 2130968727, 2130968806, 2130968807, 2130968888,
            2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130969309, 2130969311, 2130969388,
            2130969397, 2130969451, 2130969452, 2130969507, 2130969649, 2130969651, 2130969652, 2130969783,
            2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969794, 2130969795};
    public static final int[] STYLEABLE_s8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968665, 2130969586};
    public static final int[] STYLEABLE_t8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840};
    public static final int[] STYLEABLE_u8 = {16842960, 2130968654, 2130968882, 2130968883, 2130968999, 2130969223,
            2130969441, 2130969491, 2130969620, 2130969825, 2130969827};
    public static final int[] STYLEABLE_v8 = {2130968885, 2130969538, 2130969539, 2130969540, 2130969541};
    public static final int[] STYLEABLE_w8 = {16842752, 16842970, 2130969476, 2130969479, 2130969754};
    public static final int[] STYLEABLE_x8 = {16842964, 2130968665, 2130968666};
    /**
     * Single entry; the same id opens STYLEABLE_S1, STYLEABLE_T1, STYLEABLE_V1, STYLEABLE_A2 and
     * STYLEABLE_d5.
     */
    public static final int[] STYLEABLE_y8 = {16842948};
    /**
     * Three ids, indices 0 to 2, with no entries of the larger range.
     */
    public static final int[] STYLEABLE_z8 = {16842960, 16842994, 16842995};
    /**
     * Index constants start here. Each value is a zero-based position and is meaningful only with
     * an array whose length exceeds it; 0 is in bounds for a non-empty array but for neither
     * STYLEABLE_d nor STYLEABLE_n. They are listed in name order, not value order, and several
     * share a value: ATTR_C4, ATTR_D3 and ATTR_D6 are all 0.
     */
    public static final int ATTR_C4 = 0;
    /**
     * Being compile-time constants, these can serve as switch case labels, but two that share a
     * value, such as ATTR_D3 and ATTR_C4, cannot both label cases in one switch, because javac
     * rejects duplicate case labels.
     */
    public static final int ATTR_D3 = 0;
    public static final int ATTR_D4 = 1;
    public static final int ATTR_D6 = 0;
    public static final int ATTR_E1 = 0;
    public static final int ATTR_E2 = 0;
    public static final int ATTR_E3 = 1;
    public static final int ATTR_E4 = 2;
    public static final int ATTR_E6 = 1;
    public static final int ATTR_F1 = 1;
    public static final int ATTR_F2 = 1;
    public static final int ATTR_F3 = 2;
    public static final int ATTR_F4 = 3;
    public static final int ATTR_F5 = 0;
    public static final int ATTR_F6 = 2;
    public static final int ATTR_G1 = 2;
    public static final int ATTR_G2 = 2;
    public static final int ATTR_G3 = 3;
    public static final int ATTR_G4 = 4;
    public static final int ATTR_G5 = 1;
    public static final int ATTR_G6 = 3;
    public static final int ATTR_H3 = 4;
    public static final int ATTR_H5 = 2;
    public static final int ATTR_H6 = 4;
    public static final int ATTR_I0 = 3;
    public static final int ATTR_I1 = 0;
    public static final int ATTR_I3 = 5;
    public static final int ATTR_I5 = 3;
    public static final int ATTR_I6 = 5;
    public static final int ATTR_J1 = 1;
    public static final int ATTR_J3 = 6;
    public static final int ATTR_J5 = 4;
    public static final int ATTR_J6 = 6;
    public static final int ATTR_K0 = 0;
    public static final int ATTR_K3 = 7;
    public static final int ATTR_K5 = 5;
    public static final int ATTR_K6 = 7;
    public static final int ATTR_L1 = 0;
    public static final int ATTR_L2 = 0;
    public static final int ATTR_L3 = 8;
    public static final int ATTR_L5 = 6;
    public static final int ATTR_L6 = 8;
    public static final int ATTR_M1 = 1;
    public static final int ATTR_M2 = 1;
    public static final int ATTR_M3 = 9;
    public static final int ATTR_M5 = 7;
    public static final int ATTR_M6 = 9;
    /**
     * ATTR_N0 through ATTR_Z0 count up from 0 to 12, one step per name; ATTR_a0 then starts again
     * at 5 instead of continuing at 13.
     */
    public static final int ATTR_N0 = 0;
    public static final int ATTR_N1 = 2;
    public static final int ATTR_N2 = 2;
    public static final int ATTR_N5 = 8;
    /**
     * ATTR_N6 = 10 is followed by ATTR_O6 = 12 and ATTR_P6 = 14, so positions 11 and 13 get no
     * constant in this sequence; a gap means no name selects that position, not that the position
     * is absent from an array.
     */
    public static final int ATTR_N6 = 10;
    public static final int ATTR_O0 = 1;
    public static final int ATTR_O2 = 3;
    public static final int ATTR_O3 = 0;
    public static final int ATTR_O5 = 9;
    public static final int ATTR_O6 = 12;
    public static final int ATTR_P0 = 2;
    public static final int ATTR_P2 = 4;
    public static final int ATTR_P3 = 1;
    public static final int ATTR_P6 = 14;
    public static final int ATTR_Q0 = 3;
    public static final int ATTR_Q2 = 5;
    public static final int ATTR_Q3 = 2;
    public static final int ATTR_R0 = 4;
    public static final int ATTR_R2 = 6;
    public static final int ATTR_R3 = 3;
    public static final int ATTR_R6 = 0;
    public static final int ATTR_S0 = 5;
    public static final int ATTR_S3 = 4;
    public static final int ATTR_T0 = 6;
    public static final int ATTR_T2 = 0;
    public static final int ATTR_T3 = 5;
    public static final int ATTR_T6 = 0;
    public static final int ATTR_U0 = 7;
    public static final int ATTR_U2 = 1;
    public static final int ATTR_U3 = 6;
    public static final int ATTR_U6 = 1;
    public static final int ATTR_V0 = 8;
    public static final int ATTR_V2 = 2;
    public static final int ATTR_V3 = 7;
    public static final int ATTR_V6 = 2;
    public static final int ATTR_W0 = 9;
    public static final int ATTR_W2 = 3;
    /**
     * ATTR_V3 = 7 is followed by ATTR_W3 = 11, leaving positions 8 to 10 without a constant in
     * this sequence.
     */
    public static final int ATTR_W3 = 11;
    public static final int ATTR_W6 = 3;
    public static final int ATTR_X0 = 10;
    public static final int ATTR_X2 = 4;
    public static final int ATTR_X3 = 12;
    public static final int ATTR_X5 = 0;
    public static final int ATTR_X6 = 4;
    public static final int ATTR_Y0 = 11;
    public static final int ATTR_Y2 = 5;
    public static final int ATTR_Y5 = 1;
    public static final int ATTR_Y6 = 5;
    public static final int ATTR_Z0 = 12;
    public static final int ATTR_Z2 = 6;
    public static final int ATTR_Z3 = 0;
    public static final int ATTR_Z5 = 2;
    public static final int ATTR_Z6 = 6;
    public static final int ATTR_a0 = 5;
    /**
     * ATTR_a1 through ATTR_B1 rise one per name from 13 to 41, except that ATTR_z1 is 39, so no
     * constant in this run names position 38.
     */
    public static final int ATTR_a1 = 13;
    public static final int ATTR_a3 = 7;
    public static final int ATTR_a4 = 1;
    public static final int ATTR_a5 = 0;
    /**
     * ATTR_a7 = 7 starts a run that rises one per name through ATTR_Z7 = 58 and continues with
     * ATTR_a8 to ATTR_c8 as 59 to 61.
     */
    public static final int ATTR_a7 = 7;
    public static final int ATTR_b0 = 6;
    public static final int ATTR_b1 = 14;
    public static final int ATTR_b3 = 8;
    public static final int ATTR_b4 = 2;
    /**
     * ATTR_b6 = 0 starts a run that rises one per name through ATTR_B6 = 26, a span of 27
     * positions like that of ATTR_u through ATTR_U.
     */
    public static final int ATTR_b6 = 0;
    public static final int ATTR_b7 = 8;
    public static final int ATTR_c0 = 7;
    public static final int ATTR_c1 = 15;
    public static final int ATTR_c3 = 9;
    public static final int ATTR_c4 = 3;
    public static final int ATTR_c6 = 1;
    public static final int ATTR_c7 = 9;
    public static final int ATTR_d0 = 8;
    public static final int ATTR_d1 = 16;
    public static final int ATTR_d2 = 0;
    public static final int ATTR_d3 = 10;
    public static final int ATTR_d4 = 4;
    public static final int ATTR_d6 = 2;
    public static final int ATTR_d7 = 10;
    public static final int ATTR_e0 = 9;
    public static final int ATTR_e1 = 17;
    public static final int ATTR_e2 = 1;
    public static final int ATTR_e3 = 11;
    /**
     * ATTR_d4 = 4 is followed by ATTR_e4 = 6, so position 5 has no constant in this sequence.
     */
    public static final int ATTR_e4 = 6;
    public static final int ATTR_e5 = 0;
    public static final int ATTR_e6 = 3;
    public static final int ATTR_e7 = 11;
    public static final int ATTR_f1 = 18;
    public static final int ATTR_f3 = 12;
    public static final int ATTR_f4 = 7;
    public static final int ATTR_f6 = 4;
    public static final int ATTR_f7 = 12;
    public static final int ATTR_g1 = 19;
    public static final int ATTR_g3 = 13;
    public static final int ATTR_g4 = 8;
    public static final int ATTR_g6 = 5;
    public static final int ATTR_g7 = 13;
    public static final int ATTR_h1 = 20;
    public static final int ATTR_h2 = 0;
    public static final int ATTR_h3 = 14;
    public static final int ATTR_h4 = 9;
    public static final int ATTR_h5 = 0;
    public static final int ATTR_h6 = 6;
    public static final int ATTR_h7 = 14;
    /**
     * ATTR_i0 = 0 starts a run rising one per name through ATTR_D0 = 21; ATTR_E0 then jumps to 23.
     */
    public static final int ATTR_i0 = 0;
    public static final int ATTR_i1 = 21;
    public static final int ATTR_i3 = 15;
    public static final int ATTR_i4 = 10;
    public static final int ATTR_i6 = 7;
    public static final int ATTR_i7 = 15;
    public static final int ATTR_j0 = 1;
    public static final int ATTR_j1 = 22;
    public static final int ATTR_j3 = 16;
    public static final int ATTR_j6 = 8;
    public static final int ATTR_j7 = 16;
    public static final int ATTR_k0 = 2;
    public static final int ATTR_k1 = 23;
    /**
     * ATTR_j3 = 16 is followed by ATTR_k3 = 19, skipping positions 17 and 18.
     */
    public static final int ATTR_k3 = 19;
    public static final int ATTR_k6 = 9;
    public static final int ATTR_k7 = 17;
    public static final int ATTR_l0 = 3;
    public static final int ATTR_l1 = 24;
    public static final int ATTR_l3 = 20;
    /**
     * ATTR_l5 = 0 begins a run that continues with ATTR_m5 = 1 and rises one per name through
     * ATTR_u5 = 9.
     */
    public static final int ATTR_l5 = 0;
    public static final int ATTR_l6 = 10;
    public static final int ATTR_l7 = 18;
    public static final int ATTR_m0 = 4;
    public static final int ATTR_m1 = 25;
    public static final int ATTR_m2 = 0;
    public static final int ATTR_m3 = 21;
    public static final int ATTR_m4 = 0;
    public static final int ATTR_m5 = 1;
    public static final int ATTR_m6 = 11;
    public static final int ATTR_m7 = 19;
    public static final int ATTR_n0 = 5;
    public static final int ATTR_n1 = 26;
    public static final int ATTR_n2 = 1;
    public static final int ATTR_n4 = 1;
    public static final int ATTR_n5 = 2;
    public static final int ATTR_n6 = 12;
    public static final int ATTR_n7 = 20;
    public static final int ATTR_o0 = 6;
    public static final int ATTR_o1 = 27;
    public static final int ATTR_o2 = 2;
    public static final int ATTR_o3 = 0;
    public static final int ATTR_o5 = 3;
    public static final int ATTR_o6 = 13;
    public static final int ATTR_o7 = 21;
    public static final int ATTR_o8 = 0;
    public static final int ATTR_p0 = 7;
    public static final int ATTR_p1 = 28;
    public static final int ATTR_p3 = 1;
    public static final int ATTR_p4 = 0;
    public static final int ATTR_p5 = 4;
    public static final int ATTR_p6 = 14;
    public static final int ATTR_p7 = 22;
    public static final int ATTR_p8 = 1;
    public static final int ATTR_q0 = 8;
    public static final int ATTR_q1 = 29;
    public static final int ATTR_q3 = 2;
    public static final int ATTR_q4 = 1;
    public static final int ATTR_q5 = 5;
    public static final int ATTR_q6 = 15;
    public static final int ATTR_q7 = 23;
    public static final int ATTR_q8 = 2;
    public static final int ATTR_r0 = 9;
    public static final int ATTR_r1 = 30;
    public static final int ATTR_r3 = 3;
    public static final int ATTR_r5 = 6;
    public static final int ATTR_r6 = 16;
    public static final int ATTR_r7 = 24;
    public static final int ATTR_s0 = 10;
    public static final int ATTR_s1 = 31;
    public static final int ATTR_s5 = 7;
    public static final int ATTR_s6 = 17;
    public static final int ATTR_s7 = 25;
    public static final int ATTR_t0 = 11;
    public static final int ATTR_t1 = 32;
    public static final int ATTR_t3 = 1;
    public static final int ATTR_t4 = 0;
    public static final int ATTR_t5 = 8;
    public static final int ATTR_t6 = 18;
    public static final int ATTR_t7 = 26;
    /**
     * ATTR_u = 0 starts the run of names without a digit, rising one per name through ATTR_U = 26;
     * no ATTR_V is declared, and ATTR_W to ATTR_Z restart at 1.
     */
    public static final int ATTR_u = 0;
    public static final int ATTR_u0 = 12;
    public static final int ATTR_u1 = 33;
    public static final int ATTR_u3 = 2;
    public static final int ATTR_u4 = 1;
    public static final int ATTR_u5 = 9;
    public static final int ATTR_u6 = 19;
    public static final int ATTR_u7 = 27;
    public static final int ATTR_v = 1;
    public static final int ATTR_v0 = 13;
    public static final int ATTR_v1 = 34;
    public static final int ATTR_v3 = 3;
    public static final int ATTR_v4 = 2;
    public static final int ATTR_v6 = 20;
    public static final int ATTR_v7 = 28;
    public static final int ATTR_w = 2;
    public static final int ATTR_w0 = 14;
    public static final int ATTR_w1 = 35;
    public static final int ATTR_w3 = 4;
    public static final int ATTR_w6 = 21;
    public static final int ATTR_w7 = 29;
    public static final int ATTR_x = 3;
    public static final int ATTR_x0 = 15;
    public static final int ATTR_x1 = 36;
    public static final int ATTR_x3 = 5;
    public static final int ATTR_x4 = 0;
    public static final int ATTR_x5 = 2;
    public static final int ATTR_x6 = 22;
    public static final int ATTR_x7 = 30;
    public static final int ATTR_y = 4;
    public static final int ATTR_y0 = 16;
    public static final int ATTR_y1 = 37;
    /**
     * ATTR_x3 = 5 is followed by ATTR_y3 = 7, so position 6 has no constant in this sequence.
     */
    public static final int ATTR_y3 = 7;
    public static final int ATTR_y4 = 1;
    public static final int ATTR_y5 = 3;
    public static final int ATTR_y6 = 23;
    public static final int ATTR_y7 = 31;
    public static final int ATTR_z = 5;
    public static final int ATTR_z0 = 17;
    /**
     * At 39 this value skips 38, which ATTR_y1 = 37 would otherwise be followed by.
     */
    public static final int ATTR_z1 = 39;
    public static final int ATTR_z3 = 8;
    public static final int ATTR_z4 = 2;
    public static final int ATTR_z5 = 4;
    public static final int ATTR_z6 = 24;
    public static final int ATTR_z7 = 32;
    public static final int ATTR_A = 6;
    public static final int ATTR_A0 = 18;
    public static final int ATTR_A1 = 40;
    public static final int ATTR_A3 = 9;
    public static final int ATTR_A5 = 5;
    public static final int ATTR_A6 = 25;
    public static final int ATTR_A7 = 33;
    public static final int ATTR_B = 7;
    public static final int ATTR_B0 = 19;
    public static final int ATTR_B1 = 41;
    public static final int ATTR_B3 = 10;
    public static final int ATTR_B5 = 6;
    public static final int ATTR_B6 = 26;
    public static final int ATTR_B7 = 34;
    public static final int ATTR_C = 8;
    public static final int ATTR_C0 = 20;
    public static final int ATTR_C7 = 35;
    public static final int ATTR_D = 9;
    public static final int ATTR_D0 = 21;
    public static final int ATTR_D7 = 36;
    public static final int ATTR_E = 10;
    /**
     * Position 22 is skipped: ATTR_D0 = 21 is followed by ATTR_E0 = 23.
     */
    public static final int ATTR_E0 = 23;
    public static final int ATTR_E7 = 37;
    public static final int ATTR_F = 11;
    public static final int ATTR_F7 = 38;
    public static final int ATTR_G = 12;
    public static final int ATTR_G7 = 39;
    public static final int ATTR_H = 13;
    public static final int ATTR_H7 = 40;
    public static final int ATTR_I = 14;
    public static final int ATTR_I7 = 41;
    public static final int ATTR_J = 15;
    public static final int ATTR_J7 = 42;
    public static final int ATTR_K = 16;
    public static final int ATTR_K7 = 43;
    public static final int ATTR_L = 17;
    public static final int ATTR_L7 = 44;
    public static final int ATTR_M = 18;
    public static final int ATTR_M7 = 45;
    public static final int ATTR_N = 19;
    public static final int ATTR_N7 = 46;
    public static final int ATTR_O = 20;
    public static final int ATTR_O7 = 47;
    public static final int ATTR_P = 21;
    public static final int ATTR_P7 = 48;
    public static final int ATTR_Q = 22;
    public static final int ATTR_Q7 = 49;
    public static final int ATTR_R = 23;
    public static final int ATTR_R7 = 50;
    public static final int ATTR_S = 24;
    public static final int ATTR_S7 = 51;
    public static final int ATTR_T = 25;
    public static final int ATTR_T7 = 52;
    public static final int ATTR_U = 26;
    public static final int ATTR_U7 = 53;
    public static final int ATTR_V7 = 54;
    /**
     * ATTR_W restarts at 1 rather than following ATTR_U = 26, so ATTR_W to ATTR_Z cover positions
     * 1 to 4 and nothing in this group names position 0.
     */
    public static final int ATTR_W = 1;
    public static final int ATTR_W7 = 55;
    public static final int ATTR_X = 2;
    public static final int ATTR_X7 = 56;
    public static final int ATTR_Y = 3;
    public static final int ATTR_Y7 = 57;
    public static final int ATTR_Z = 4;
    public static final int ATTR_Z7 = 58;
    /**
     * ATTR_a8 = 59 continues the run after ATTR_Z7 = 58; an index this large is out of bounds for
     * arrays of 59 or fewer entries, such as STYLEABLE_M0 with 42.
     */
    public static final int ATTR_a8 = 59;
    public static final int ATTR_b8 = 60;
    public static final int ATTR_c8 = 61;
    /**
     * ATTR_c8 = 61 is followed by ATTR_d8 = 64, so positions 62 and 63 have no constant in this
     * run.
     */
    public static final int ATTR_d8 = 64;
    public static final int ATTR_e8 = 65;
    public static final int ATTR_f8 = 66;
    public static final int ATTR_g8 = 67;
    public static final int ATTR_h8 = 68;
    public static final int ATTR_i8 = 69;
    public static final int ATTR_j8 = 70;
    public static final int ATTR_k8 = 71;
    public static final int ATTR_l8 = 72;
    /**
     * At 73 this is the largest index value here; it needs an array of at least 74 entries, as
     * STYLEABLE_S6 has, and throws ArrayIndexOutOfBoundsException on a shorter one such as
     * STYLEABLE_t with 27.
     */
    public static final int ATTR_m8 = 73;
}
