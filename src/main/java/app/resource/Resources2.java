/*
 * Declares integer identifiers in nested holder classes, one class per kind. Each identifier is a
 * public static int whose value repeats the number at the end of its name. A further table holds
 * int arrays built from such numbers, with companion fields that give positions inside those
 * arrays. Nothing here computes anything: callers read a field, or pair an array with one of its
 * position fields, as in attrs_16842839_127[attrs_16842839_127_at27]. No field is final, so any
 * value can be reassigned at run time and the compiler never inlines one as a constant.
 */
package app.resource;

/**
 * Serves only as a namespace. It declares no fields or methods of its own, only nested static
 * holder classes, so code reaches a value as Resources2.LayoutIds.id_2131034138 without creating
 * any object. Being final, it cannot be subclassed. It still has the implicit public no-argument
 * constructor, so an instance can be created, but that instance would carry no state. Each nested
 * class is initialised on its own the first time one of its non-constant fields is read, so
 * touching one group does not load the others.
 */
public  final class Resources2 {

    /**
     * Twenty-five ids, consecutive from 2130771968 through 2130771991, and then a jump to
     * 2130771998, so the six numbers 2130771992 to 2130771997 have no field. Each field name ends
     * with the number the field holds, so a name and its value must always be changed together.
     * None of these values appears in any array in AttrArrays, so renumbering this group leaves
     * the position fields in that class untouched.
     */
    public  static final class AttrGroupA {
        /**
         * These fields are public static but not final, so they are not compile-time constants.
         * Code that reads them fetches the current value at run time instead of having 2130771968
         * copied into its own bytecode. They also cannot serve as case labels in a switch
         * statement, and any assignment made elsewhere is seen by every later reader.
         */
        public static int id_2130771968=2130771968;
        public static int id_2130771969=2130771969;
        public static int id_2130771970=2130771970;
        public static int id_2130771971=2130771971;
        public static int id_2130771972=2130771972;
        public static int id_2130771973=2130771973;
        public static int id_2130771974=2130771974;
        public static int id_2130771975=2130771975;
        public static int id_2130771976=2130771976;
        public static int id_2130771977=2130771977;
        public static int id_2130771978=2130771978;
        public static int id_2130771979=2130771979;
        public static int id_2130771980=2130771980;
        public static int id_2130771981=2130771981;
        public static int id_2130771982=2130771982;
        public static int id_2130771983=2130771983;
        public static int id_2130771984=2130771984;
        public static int id_2130771985=2130771985;
        public static int id_2130771986=2130771986;
        public static int id_2130771987=2130771987;
        public static int id_2130771988=2130771988;
        public static int id_2130771989=2130771989;
        public static int id_2130771990=2130771990;
        public static int id_2130771991=2130771991;
        /**
         * The only break in this group's run: the previous field holds 2130771991 and this one
         * 2130771998, a step of 7 instead of 1. Code that walks the group by adding 1 to the first
         * value would pass six numbers with no field before reaching this one.
         */
        public static int id_2130771998=2130771998;
    }
    /**
     * Six consecutive ids, 2130837507 to 2130837512, declared in ascending order, which is unlike
     * most of the larger groups below. No array in AttrArrays contains any of them, so they can be
     * renumbered without touching any position field.
     */
    public  static final class DrawableIds {
        public static int id_2130837507=2130837507;
        public static int id_2130837508=2130837508;
        public static int id_2130837509=2130837509;
        public static int id_2130837510=2130837510;
        public static int id_2130837511=2130837511;
        public static int id_2130837512=2130837512;
    }

    /**
     * Holds 312 fields, many of whose values reappear as entries in the AttrArrays tables, which
     * ties this group to the position fields there. For example, id_2130903069 equals entry 27 of
     * attrs_16842839_127, and that is why attrs_16842839_127_at27 holds 27. Declaration order is
     * not numeric: neighbouring fields jump by hundreds, so a lookup by value has to compare
     * values, not rely on where a field is declared. The relation runs only one way, because
     * attrs_16842804_29 also lists numbers such as 2130903109 that have no field here.
     */
    public  static final class AttrIds {
        /**
         * Worked position: in attrs_16842839_127, entries 0 and 1 are 16842839 and 16842926, and
         * entries 2 to 14 are 2130903042 to 2130903054. The numbers 2130903055 and 2130903058 are
         * then skipped, each shifting later entries one place, so 2130903060 lands at 18 and this
         * value at 27. Adding a number to, or removing one from, that array moves every later
         * entry and means rewriting the matching at-fields.
         */
        public static int id_2130903069=2130903069;
        /**
         * This value is entry 3 of attrs_16842927_30, directly after 16842927, 16843072 and
         * 2130903248. So attrs_16842927_30_at3, which holds 3, picks it out of that array.
         */
        public static int id_2130903340=2130903340;
        public static int id_2130903567=2130903567;
        public static int id_2130903872=2130903872;
        /**
         * This value is entry 21 of attrs_16842754_23, the second-to-last slot, between 2130904042
         * at 20 and 2130904386 at 22. attrs_16842754_23_at21 holds 21 to match.
         */
        public static int id_2130904159=2130904159;
        /**
         * This value is entry 26 of attrs_16842927_30, one of the run 2130904367 to 2130904372
         * that occupies entries 22 to 27 of that array.
         */
        public static int id_2130904371=2130904371;
        public static int id_2130903070=2130903070;
        public static int id_2130903341=2130903341;
        public static int id_2130903568=2130903568;
        public static int id_2130903873=2130903873;
        public static int id_2130904161=2130904161;
        public static int id_2130904372=2130904372;
        public static int id_2130903071=2130903071;
        public static int id_2130903351=2130903351;
        public static int id_2130903572=2130903572;
        public static int id_2130903874=2130903874;
        public static int id_2130904164=2130904164;
        public static int id_2130904374=2130904374;
        public static int id_2130903072=2130903072;
        public static int id_2130903352=2130903352;
        public static int id_2130903573=2130903573;
        public static int id_2130903875=2130903875;
        public static int id_2130904165=2130904165;
        public static int id_2130904375=2130904375;
        public static int id_2130903073=2130903073;
        public static int id_2130903353=2130903353;
        public static int id_2130903574=2130903574;
        public static int id_2130903876=2130903876;
        public static int id_2130904173=2130904173;
        public static int id_2130904377=2130904377;
        public static int id_2130903074=2130903074;
        public static int id_2130903354=2130903354;
        public static int id_2130903575=2130903575;
        public static int id_2130903877=2130903877;
        public static int id_2130904182=2130904182;
        public static int id_2130904380=2130904380;
        public static int id_2130903075=2130903075;
        public static int id_2130903356=2130903356;
        public static int id_2130903579=2130903579;
        public static int id_2130903878=2130903878;
        public static int id_2130904183=2130904183;
        public static int id_2130904381=2130904381;
        public static int id_2130903076=2130903076;
        public static int id_2130903357=2130903357;
        public static int id_2130903602=2130903602;
        public static int id_2130903879=2130903879;
        public static int id_2130904184=2130904184;
        public static int id_2130904383=2130904383;
        public static int id_2130903078=2130903078;
        public static int id_2130903358=2130903358;
        public static int id_2130903630=2130903630;
        public static int id_2130903880=2130903880;
        public static int id_2130904185=2130904185;
        public static int id_2130904384=2130904384;
        public static int id_2130903080=2130903080;
        public static int id_2130903359=2130903359;
        public static int id_2130903631=2130903631;
        public static int id_2130903881=2130903881;
        public static int id_2130904186=2130904186;
        public static int id_2130904386=2130904386;
        public static int id_2130903085=2130903085;
        public static int id_2130903384=2130903384;
        public static int id_2130903632=2130903632;
        public static int id_2130903883=2130903883;
        public static int id_2130904192=2130904192;
        public static int id_2130904391=2130904391;
        public static int id_2130903086=2130903086;
        public static int id_2130903386=2130903386;
        public static int id_2130903633=2130903633;
        public static int id_2130903960=2130903960;
        public static int id_2130904193=2130904193;
        public static int id_2130904401=2130904401;
        public static int id_2130903087=2130903087;
        public static int id_2130903408=2130903408;
        public static int id_2130903634=2130903634;
        public static int id_2130903968=2130903968;
        public static int id_2130904202=2130904202;
        public static int id_2130904402=2130904402;
        public static int id_2130903088=2130903088;
        public static int id_2130903413=2130903413;
        public static int id_2130903635=2130903635;
        public static int id_2130903969=2130903969;
        public static int id_2130904214=2130904214;
        public static int id_2130904412=2130904412;
        public static int id_2130903089=2130903089;
        public static int id_2130903423=2130903423;
        public static int id_2130903672=2130903672;
        public static int id_2130904030=2130904030;
        public static int id_2130904217=2130904217;
        public static int id_2130904420=2130904420;
        public static int id_2130903090=2130903090;
        public static int id_2130903424=2130903424;
        public static int id_2130903673=2130903673;
        public static int id_2130904032=2130904032;
        public static int id_2130904222=2130904222;
        public static int id_2130904426=2130904426;
        public static int id_2130903091=2130903091;
        public static int id_2130903425=2130903425;
        public static int id_2130903674=2130903674;
        public static int id_2130904033=2130904033;
        public static int id_2130904223=2130904223;
        public static int id_2130904434=2130904434;
        /**
         * The group has no field for 2130903109 or 2130903110, yet attrs_16842804_29 lists them at
         * entries 7 and 8. So an array entry can exist without a named field here, and code that
         * maps array entries back to these fields has to allow for a missing match.
         */
        public static int id_2130903119=2130903119;
        public static int id_2130903426=2130903426;
        public static int id_2130903675=2130903675;
        public static int id_2130904035=2130904035;
        public static int id_2130904225=2130904225;
        public static int id_2130904435=2130904435;
        public static int id_2130903120=2130903120;
        public static int id_2130903427=2130903427;
        public static int id_2130903676=2130903676;
        public static int id_2130904039=2130904039;
        public static int id_2130904226=2130904226;
        public static int id_2130904436=2130904436;
        public static int id_2130903124=2130903124;
        public static int id_2130903428=2130903428;
        public static int id_2130903677=2130903677;
        public static int id_2130904042=2130904042;
        public static int id_2130904227=2130904227;
        public static int id_2130904437=2130904437;
        public static int id_2130903126=2130903126;
        public static int id_2130903429=2130903429;
        public static int id_2130903678=2130903678;
        public static int id_2130904051=2130904051;
        public static int id_2130904231=2130904231;
        public static int id_2130904438=2130904438;
        public static int id_2130903127=2130903127;
        public static int id_2130903439=2130903439;
        public static int id_2130903679=2130903679;
        public static int id_2130904053=2130904053;
        public static int id_2130904232=2130904232;
        public static int id_2130904439=2130904439;
        public static int id_2130903128=2130903128;
        public static int id_2130903510=2130903510;
        public static int id_2130903680=2130903680;
        public static int id_2130904055=2130904055;
        public static int id_2130904233=2130904233;
        public static int id_2130904440=2130904440;
        public static int id_2130903129=2130903129;
        public static int id_2130903514=2130903514;
        public static int id_2130903681=2130903681;
        public static int id_2130904058=2130904058;
        public static int id_2130904234=2130904234;
        public static int id_2130904441=2130904441;
        public static int id_2130903130=2130903130;
        public static int id_2130903522=2130903522;
        /**
         * One number in several tables: 2130903682 is entry 17 of attrs_16842804_22, entry 7 of
         * attrs_16844082_10 and entry 13 of attrs_16842901_16. Because each array counts its own
         * positions, a position field from one array must never be used to index another.
         */
        public static int id_2130903682=2130903682;
        public static int id_2130904060=2130904060;
        public static int id_2130904235=2130904235;
        public static int id_2130904442=2130904442;
        /**
         * This value opens both attrs_2130903133_29 and attrs_2130903133_6, so in each of them it
         * sits at position 0. That is why attrs_2130903133_29_at0 and attrs_2130903133_6_at0 are
         * declared without an initialiser and keep the default 0.
         */
        public static int id_2130903133=2130903133;
        public static int id_2130903528=2130903528;
        public static int id_2130903683=2130903683;
        public static int id_2130904063=2130904063;
        public static int id_2130904269=2130904269;
        public static int id_2130904443=2130904443;
        /**
         * The first column of rows in this class climbs to 2130903133 in the row above and
         * restarts here at 2130903042, the smallest value in the group. It is also entry 2 of
         * attrs_16842839_127, the first entry of that array above the two smaller numbers 16842839
         * and 16842926.
         */
        public static int id_2130903042=2130903042;
        public static int id_2130903140=2130903140;
        public static int id_2130903529=2130903529;
        public static int id_2130903688=2130903688;
        public static int id_2130904064=2130904064;
        public static int id_2130904292=2130904292;
        public static int id_2130903043=2130903043;
        public static int id_2130903141=2130903141;
        public static int id_2130903530=2130903530;
        public static int id_2130903690=2130903690;
        public static int id_2130904065=2130904065;
        public static int id_2130904294=2130904294;
        public static int id_2130903044=2130903044;
        public static int id_2130903142=2130903142;
        public static int id_2130903531=2130903531;
        public static int id_2130903695=2130903695;
        public static int id_2130904085=2130904085;
        public static int id_2130904295=2130904295;
        public static int id_2130903045=2130903045;
        public static int id_2130903143=2130903143;
        public static int id_2130903532=2130903532;
        public static int id_2130903703=2130903703;
        public static int id_2130904086=2130904086;
        public static int id_2130904296=2130904296;
        public static int id_2130903046=2130903046;
        public static int id_2130903161=2130903161;
        /**
         * 2130903534 sits at entry 64 of attrs_16842839_127, where the preceding entries are
         * 2130903528, 2130903529 and 2130903530 at 61 to 63.
         */
        public static int id_2130903534=2130903534;
        public static int id_2130903709=2130903709;
        public static int id_2130904087=2130904087;
        public static int id_2130904298=2130904298;
        public static int id_2130903047=2130903047;
        public static int id_2130903223=2130903223;
        public static int id_2130903537=2130903537;
        public static int id_2130903710=2130903710;
        public static int id_2130904092=2130904092;
        public static int id_2130904299=2130904299;
        public static int id_2130903048=2130903048;
        public static int id_2130903242=2130903242;
        public static int id_2130903539=2130903539;
        public static int id_2130903714=2130903714;
        public static int id_2130904094=2130904094;
        public static int id_2130904300=2130904300;
        public static int id_2130903049=2130903049;
        public static int id_2130903243=2130903243;
        public static int id_2130903541=2130903541;
        public static int id_2130903720=2130903720;
        public static int id_2130904095=2130904095;
        public static int id_2130904301=2130904301;
        public static int id_2130903050=2130903050;
        public static int id_2130903244=2130903244;
        public static int id_2130903542=2130903542;
        public static int id_2130903721=2130903721;
        public static int id_2130904096=2130904096;
        public static int id_2130904312=2130904312;
        public static int id_2130903051=2130903051;
        public static int id_2130903245=2130903245;
        public static int id_2130903543=2130903543;
        public static int id_2130903722=2130903722;
        public static int id_2130904100=2130904100;
        public static int id_2130904313=2130904313;
        public static int id_2130903052=2130903052;
        public static int id_2130903246=2130903246;
        public static int id_2130903544=2130903544;
        public static int id_2130903727=2130903727;
        public static int id_2130904101=2130904101;
        public static int id_2130904324=2130904324;
        public static int id_2130903053=2130903053;
        public static int id_2130903247=2130903247;
        public static int id_2130903545=2130903545;
        public static int id_2130903733=2130903733;
        public static int id_2130904102=2130904102;
        public static int id_2130904334=2130904334;
        public static int id_2130903054=2130903054;
        public static int id_2130903248=2130903248;
        public static int id_2130903546=2130903546;
        public static int id_2130903739=2130903739;
        public static int id_2130904103=2130904103;
        public static int id_2130904335=2130904335;
        public static int id_2130903055=2130903055;
        public static int id_2130903250=2130903250;
        public static int id_2130903547=2130903547;
        public static int id_2130903742=2130903742;
        public static int id_2130904105=2130904105;
        public static int id_2130904345=2130904345;
        public static int id_2130903056=2130903056;
        public static int id_2130903253=2130903253;
        public static int id_2130903548=2130903548;
        public static int id_2130903756=2130903756;
        public static int id_2130904106=2130904106;
        public static int id_2130904346=2130904346;
        public static int id_2130903057=2130903057;
        public static int id_2130903255=2130903255;
        public static int id_2130903549=2130903549;
        public static int id_2130903779=2130903779;
        public static int id_2130904107=2130904107;
        public static int id_2130904347=2130904347;
        public static int id_2130903059=2130903059;
        public static int id_2130903256=2130903256;
        public static int id_2130903554=2130903554;
        public static int id_2130903784=2130903784;
        public static int id_2130904112=2130904112;
        public static int id_2130904351=2130904351;
        public static int id_2130903060=2130903060;
        public static int id_2130903257=2130903257;
        public static int id_2130903555=2130903555;
        public static int id_2130903786=2130903786;
        public static int id_2130904118=2130904118;
        public static int id_2130904352=2130904352;
        public static int id_2130903061=2130903061;
        public static int id_2130903258=2130903258;
        public static int id_2130903556=2130903556;
        public static int id_2130903789=2130903789;
        public static int id_2130904129=2130904129;
        public static int id_2130904353=2130904353;
        public static int id_2130903062=2130903062;
        public static int id_2130903279=2130903279;
        public static int id_2130903557=2130903557;
        public static int id_2130903863=2130903863;
        public static int id_2130904130=2130904130;
        public static int id_2130904360=2130904360;
        public static int id_2130903063=2130903063;
        public static int id_2130903280=2130903280;
        public static int id_2130903558=2130903558;
        public static int id_2130903866=2130903866;
        public static int id_2130904132=2130904132;
        public static int id_2130904361=2130904361;
        public static int id_2130903064=2130903064;
        public static int id_2130903281=2130903281;
        public static int id_2130903559=2130903559;
        public static int id_2130903867=2130903867;
        public static int id_2130904133=2130904133;
        public static int id_2130904363=2130904363;
        public static int id_2130903065=2130903065;
        public static int id_2130903282=2130903282;
        public static int id_2130903560=2130903560;
        public static int id_2130903868=2130903868;
        public static int id_2130904134=2130904134;
        public static int id_2130904367=2130904367;
        public static int id_2130903066=2130903066;
        public static int id_2130903293=2130903293;
        public static int id_2130903561=2130903561;
        public static int id_2130903869=2130903869;
        public static int id_2130904135=2130904135;
        public static int id_2130904368=2130904368;
        public static int id_2130903067=2130903067;
        public static int id_2130903332=2130903332;
        public static int id_2130903562=2130903562;
        public static int id_2130903870=2130903870;
        public static int id_2130904136=2130904136;
        public static int id_2130904369=2130904369;
        public static int id_2130903068=2130903068;
        public static int id_2130903339=2130903339;
        public static int id_2130903563=2130903563;
        public static int id_2130903871=2130903871;
        public static int id_2130904156=2130904156;
        /**
         * The last field declared is not the largest value. It is entry 25 of attrs_16842927_30,
         * while larger values such as 2130904443 were declared earlier in the class.
         */
        public static int id_2130904370=2130904370;
    }

    /**
     * Only two values, 2130968576 and 2130968577, consecutive and ascending. No array or position
     * field in this file refers to either.
     */
    public  static final class DimenIds {
        public static int id_2130968576=2130968576;
        public static int id_2130968577=2130968577;
    }

    /**
     * Holds 87 fields ranging from 2131034112 to 2131034984. For most of the class, neighbouring
     * fields alternate between a low and a high value, such as 2131034143 followed by 2131034973,
     * so declaration order says nothing about numeric order. None of these values appears in
     * AttrArrays.
     */
    public  static final class LayoutIds {
        /**
         * The class opens with a pair: 2131034138 here and 2131034961 next. The low member of each
         * following pair climbs from 2131034143 up to 2131034148 while the high member climbs from
         * 2131034973 up to 2131034978.
         */
        public static int id_2131034138=2131034138;
        public static int id_2131034961=2131034961;
        public static int id_2131034143=2131034143;
        public static int id_2131034973=2131034973;
        public static int id_2131034144=2131034144;
        public static int id_2131034974=2131034974;
        public static int id_2131034145=2131034145;
        public static int id_2131034975=2131034975;
        public static int id_2131034146=2131034146;
        public static int id_2131034976=2131034976;
        public static int id_2131034147=2131034147;
        public static int id_2131034977=2131034977;
        public static int id_2131034148=2131034148;
        public static int id_2131034978=2131034978;
        public static int id_2131034165=2131034165;
        public static int id_2131034983=2131034983;
        public static int id_2131034166=2131034166;
        public static int id_2131034984=2131034984;
        /**
         * Here the alternation pauses. 2131034167 through 2131034170 follow one another, then come
         * 2131034175 and 2131034176, and then the consecutive run 2131034249 to 2131034256.
         */
        public static int id_2131034167=2131034167;
        public static int id_2131034168=2131034168;
        public static int id_2131034169=2131034169;
        public static int id_2131034170=2131034170;
        public static int id_2131034175=2131034175;
        public static int id_2131034176=2131034176;
        public static int id_2131034249=2131034249;
        public static int id_2131034250=2131034250;
        public static int id_2131034251=2131034251;
        public static int id_2131034252=2131034252;
        public static int id_2131034253=2131034253;
        public static int id_2131034254=2131034254;
        public static int id_2131034255=2131034255;
        public static int id_2131034256=2131034256;
        public static int id_2131034284=2131034284;
        public static int id_2131034285=2131034285;
        /**
         * The alternation resumes with the order swapped, so a high value such as 2131034711 now
         * comes before its low partner. The low values that follow rise by one per pair, from
         * 2131034112 to 2131034137, which gives 26 consecutive numbers spread over every other
         * field.
         */
        public static int id_2131034711=2131034711;
        /**
         * 2131034112 is the smallest value in LayoutIds, even though it is declared well into the
         * class. Code that needs the lowest id must scan values and not take the first field.
         */
        public static int id_2131034112=2131034112;
        public static int id_2131034712=2131034712;
        public static int id_2131034113=2131034113;
        public static int id_2131034713=2131034713;
        public static int id_2131034114=2131034114;
        public static int id_2131034715=2131034715;
        public static int id_2131034115=2131034115;
        public static int id_2131034716=2131034716;
        public static int id_2131034116=2131034116;
        public static int id_2131034783=2131034783;
        public static int id_2131034117=2131034117;
        public static int id_2131034784=2131034784;
        public static int id_2131034118=2131034118;
        public static int id_2131034785=2131034785;
        public static int id_2131034119=2131034119;
        public static int id_2131034786=2131034786;
        public static int id_2131034120=2131034120;
        public static int id_2131034787=2131034787;
        public static int id_2131034121=2131034121;
        public static int id_2131034788=2131034788;
        public static int id_2131034122=2131034122;
        public static int id_2131034789=2131034789;
        public static int id_2131034123=2131034123;
        public static int id_2131034922=2131034922;
        public static int id_2131034124=2131034124;
        public static int id_2131034923=2131034923;
        public static int id_2131034125=2131034125;
        public static int id_2131034926=2131034926;
        public static int id_2131034126=2131034126;
        public static int id_2131034927=2131034927;
        public static int id_2131034127=2131034127;
        public static int id_2131034928=2131034928;
        public static int id_2131034128=2131034128;
        public static int id_2131034929=2131034929;
        public static int id_2131034129=2131034129;
        public static int id_2131034930=2131034930;
        public static int id_2131034130=2131034130;
        public static int id_2131034931=2131034931;
        public static int id_2131034131=2131034131;
        public static int id_2131034932=2131034932;
        public static int id_2131034132=2131034132;
        public static int id_2131034933=2131034933;
        public static int id_2131034133=2131034133;
        public static int id_2131034938=2131034938;
        public static int id_2131034134=2131034134;
        public static int id_2131034939=2131034939;
        public static int id_2131034135=2131034135;
        public static int id_2131034958=2131034958;
        public static int id_2131034136=2131034136;
        public static int id_2131034959=2131034959;
        public static int id_2131034137=2131034137;
        public static int id_2131034960=2131034960;
    }

    /**
     * Holds 126 fields from 2131099648 to 2131100571, declared in an interleaved order. Up to
     * id_2131099698 the fields alternate between two ranges. After that they cycle three at a
     * time, adding a third range that starts at 2131100512. None of these values appears in
     * AttrArrays.
     */
    public  static final class StringIds {
        /**
         * The first pairs alternate a value from the run that starts at 2131099674 with a value
         * from a higher run that starts at 2131099726, so 2131099674 is followed by 2131099726 and
         * then 2131099675.
         */
        public static int id_2131099674=2131099674;
        public static int id_2131099726=2131099726;
        public static int id_2131099675=2131099675;
        public static int id_2131099727=2131099727;
        public static int id_2131099676=2131099676;
        public static int id_2131099728=2131099728;
        public static int id_2131099677=2131099677;
        public static int id_2131099739=2131099739;
        public static int id_2131099678=2131099678;
        public static int id_2131099740=2131099740;
        public static int id_2131099679=2131099679;
        public static int id_2131099741=2131099741;
        public static int id_2131099680=2131099680;
        public static int id_2131099742=2131099742;
        public static int id_2131099681=2131099681;
        public static int id_2131099743=2131099743;
        public static int id_2131099682=2131099682;
        public static int id_2131099744=2131099744;
        public static int id_2131099683=2131099683;
        public static int id_2131099745=2131099745;
        public static int id_2131099684=2131099684;
        public static int id_2131099865=2131099865;
        public static int id_2131099685=2131099685;
        public static int id_2131099866=2131099866;
        public static int id_2131099686=2131099686;
        public static int id_2131099867=2131099867;
        public static int id_2131099687=2131099687;
        public static int id_2131099868=2131099868;
        public static int id_2131099688=2131099688;
        public static int id_2131099869=2131099869;
        public static int id_2131099689=2131099689;
        public static int id_2131099887=2131099887;
        public static int id_2131099690=2131099690;
        public static int id_2131099888=2131099888;
        public static int id_2131099691=2131099691;
        public static int id_2131099889=2131099889;
        public static int id_2131099692=2131099692;
        public static int id_2131099890=2131099890;
        public static int id_2131099693=2131099693;
        public static int id_2131099891=2131099891;
        public static int id_2131099694=2131099694;
        public static int id_2131099892=2131099892;
        public static int id_2131099695=2131099695;
        public static int id_2131099893=2131099893;
        public static int id_2131099696=2131099696;
        public static int id_2131099894=2131099894;
        public static int id_2131099697=2131099697;
        public static int id_2131099895=2131099895;
        public static int id_2131099698=2131099698;
        public static int id_2131099896=2131099896;
        /**
         * From this field on, each step of the cycle takes one value from the 21310996xx run, one
         * from the 21310997xx run and one from the 21311005xx run. The middle member follows right
         * after, so 2131099699 is followed by 2131100512 and then 2131099648.
         */
        public static int id_2131099699=2131099699;
        public static int id_2131100512=2131100512;
        /**
         * 2131099648 is the smallest value in StringIds. It begins a run that climbs by one per
         * cycle up to 2131099673 at the end of the class, so that run has 26 consecutive numbers.
         */
        public static int id_2131099648=2131099648;
        public static int id_2131099700=2131099700;
        public static int id_2131100513=2131100513;
        public static int id_2131099649=2131099649;
        public static int id_2131099701=2131099701;
        public static int id_2131100514=2131100514;
        public static int id_2131099650=2131099650;
        public static int id_2131099702=2131099702;
        public static int id_2131100515=2131100515;
        public static int id_2131099651=2131099651;
        public static int id_2131099703=2131099703;
        public static int id_2131100516=2131100516;
        public static int id_2131099652=2131099652;
        public static int id_2131099704=2131099704;
        public static int id_2131100517=2131100517;
        public static int id_2131099653=2131099653;
        public static int id_2131099705=2131099705;
        public static int id_2131100518=2131100518;
        public static int id_2131099654=2131099654;
        public static int id_2131099706=2131099706;
        public static int id_2131100519=2131100519;
        public static int id_2131099655=2131099655;
        public static int id_2131099707=2131099707;
        public static int id_2131100520=2131100520;
        public static int id_2131099656=2131099656;
        public static int id_2131099708=2131099708;
        public static int id_2131100521=2131100521;
        public static int id_2131099657=2131099657;
        public static int id_2131099709=2131099709;
        public static int id_2131100522=2131100522;
        public static int id_2131099658=2131099658;
        public static int id_2131099710=2131099710;
        public static int id_2131100523=2131100523;
        public static int id_2131099659=2131099659;
        public static int id_2131099711=2131099711;
        public static int id_2131100524=2131100524;
        public static int id_2131099660=2131099660;
        public static int id_2131099712=2131099712;
        public static int id_2131100525=2131100525;
        public static int id_2131099661=2131099661;
        public static int id_2131099713=2131099713;
        public static int id_2131100526=2131100526;
        public static int id_2131099662=2131099662;
        public static int id_2131099714=2131099714;
        /**
         * The third range jumps here from 2131100526 to 2131100564 and then continues one by one
         * up to 2131100571.
         */
        public static int id_2131100564=2131100564;
        public static int id_2131099663=2131099663;
        public static int id_2131099715=2131099715;
        public static int id_2131100565=2131100565;
        public static int id_2131099664=2131099664;
        public static int id_2131099716=2131099716;
        public static int id_2131100566=2131100566;
        public static int id_2131099665=2131099665;
        public static int id_2131099717=2131099717;
        public static int id_2131100567=2131100567;
        public static int id_2131099666=2131099666;
        public static int id_2131099718=2131099718;
        public static int id_2131100568=2131100568;
        public static int id_2131099667=2131099667;
        public static int id_2131099719=2131099719;
        public static int id_2131100569=2131100569;
        public static int id_2131099668=2131099668;
        public static int id_2131099720=2131099720;
        public static int id_2131100570=2131100570;
        public static int id_2131099669=2131099669;
        public static int id_2131099721=2131099721;
        public static int id_2131100571=2131100571;
        /**
         * The three-way cycle ends here. The remaining fields alternate between the low run, which
         * reaches 2131099673, and the run that reaches 2131099725.
         */
        public static int id_2131099670=2131099670;
        public static int id_2131099722=2131099722;
        public static int id_2131099671=2131099671;
        public static int id_2131099723=2131099723;
        public static int id_2131099672=2131099672;
        public static int id_2131099724=2131099724;
        public static int id_2131099673=2131099673;
        public static int id_2131099725=2131099725;
    }

    /**
     * Holds 107 fields from 2131165385 to 2131165977. The order is interleaved like the other
     * large groups: pairs first, then triples once the lowest run begins. None of these values
     * appears in AttrArrays.
     */
    public  static final class ColorIds {
        /**
         * The class opens alternating a run that starts at 2131165411 with values from higher
         * ranges, such as 2131165463 and then 2131165561 to 2131165568.
         */
        public static int id_2131165411=2131165411;
        public static int id_2131165463=2131165463;
        public static int id_2131165412=2131165412;
        public static int id_2131165561=2131165561;
        public static int id_2131165413=2131165413;
        public static int id_2131165562=2131165562;
        public static int id_2131165414=2131165414;
        public static int id_2131165563=2131165563;
        public static int id_2131165415=2131165415;
        public static int id_2131165564=2131165564;
        public static int id_2131165416=2131165416;
        public static int id_2131165565=2131165565;
        public static int id_2131165417=2131165417;
        public static int id_2131165566=2131165566;
        public static int id_2131165418=2131165418;
        public static int id_2131165567=2131165567;
        public static int id_2131165419=2131165419;
        public static int id_2131165568=2131165568;
        public static int id_2131165420=2131165420;
        public static int id_2131165596=2131165596;
        public static int id_2131165421=2131165421;
        public static int id_2131165944=2131165944;
        public static int id_2131165422=2131165422;
        public static int id_2131165945=2131165945;
        public static int id_2131165423=2131165423;
        public static int id_2131165946=2131165946;
        public static int id_2131165424=2131165424;
        public static int id_2131165947=2131165947;
        public static int id_2131165425=2131165425;
        public static int id_2131165948=2131165948;
        public static int id_2131165426=2131165426;
        public static int id_2131165949=2131165949;
        public static int id_2131165427=2131165427;
        public static int id_2131165950=2131165950;
        public static int id_2131165428=2131165428;
        public static int id_2131165951=2131165951;
        public static int id_2131165429=2131165429;
        public static int id_2131165953=2131165953;
        public static int id_2131165430=2131165430;
        public static int id_2131165954=2131165954;
        public static int id_2131165431=2131165431;
        public static int id_2131165955=2131165955;
        public static int id_2131165432=2131165432;
        public static int id_2131165956=2131165956;
        public static int id_2131165433=2131165433;
        public static int id_2131165971=2131165971;
        public static int id_2131165434=2131165434;
        public static int id_2131165972=2131165972;
        public static int id_2131165435=2131165435;
        public static int id_2131165973=2131165973;
        public static int id_2131165436=2131165436;
        public static int id_2131165974=2131165974;
        /**
         * From here the fields cycle three at a time. 2131165385 is the smallest value in the
         * group and begins a run that climbs by one to 2131165410, interleaved with a run from
         * 2131165437 to 2131165462.
         */
        public static int id_2131165385=2131165385;
        public static int id_2131165437=2131165437;
        public static int id_2131165975=2131165975;
        public static int id_2131165386=2131165386;
        public static int id_2131165438=2131165438;
        public static int id_2131165976=2131165976;
        public static int id_2131165387=2131165387;
        public static int id_2131165439=2131165439;
        /**
         * 2131165977 is the largest value in ColorIds. After it, only two of the three runs
         * continue, so the pattern falls back to pairs.
         */
        public static int id_2131165977=2131165977;
        public static int id_2131165388=2131165388;
        public static int id_2131165440=2131165440;
        public static int id_2131165389=2131165389;
        public static int id_2131165441=2131165441;
        public static int id_2131165390=2131165390;
        public static int id_2131165442=2131165442;
        public static int id_2131165391=2131165391;
        public static int id_2131165443=2131165443;
        public static int id_2131165392=2131165392;
        public static int id_2131165444=2131165444;
        public static int id_2131165393=2131165393;
        public static int id_2131165445=2131165445;
        public static int id_2131165394=2131165394;
        public static int id_2131165446=2131165446;
        public static int id_2131165395=2131165395;
        public static int id_2131165447=2131165447;
        public static int id_2131165396=2131165396;
        public static int id_2131165448=2131165448;
        public static int id_2131165397=2131165397;
        public static int id_2131165449=2131165449;
        public static int id_2131165398=2131165398;
        public static int id_2131165450=2131165450;
        public static int id_2131165399=2131165399;
        public static int id_2131165451=2131165451;
        public static int id_2131165400=2131165400;
        public static int id_2131165452=2131165452;
        public static int id_2131165401=2131165401;
        public static int id_2131165453=2131165453;
        public static int id_2131165402=2131165402;
        public static int id_2131165454=2131165454;
        public static int id_2131165403=2131165403;
        public static int id_2131165455=2131165455;
        public static int id_2131165404=2131165404;
        public static int id_2131165456=2131165456;
        public static int id_2131165405=2131165405;
        public static int id_2131165457=2131165457;
        public static int id_2131165406=2131165406;
        public static int id_2131165458=2131165458;
        public static int id_2131165407=2131165407;
        public static int id_2131165459=2131165459;
        public static int id_2131165408=2131165408;
        public static int id_2131165460=2131165460;
        public static int id_2131165409=2131165409;
        public static int id_2131165461=2131165461;
        public static int id_2131165410=2131165410;
        public static int id_2131165462=2131165462;
    }

    /**
     * Holds 157 fields from 2131296274 to 2131297281, declared three at a time, with each triple
     * taking one value from each of three separately climbing runs. None of these values appears
     * in AttrArrays.
     */
    public  static final class MenuIds {
        /**
         * The first triple is 2131296300, 2131296718 and 2131297066. In later triples the first
         * member rises by one, from 2131296300 up to 2131296329, while the other two rise in
         * uneven steps.
         */
        public static int id_2131296300=2131296300;
        public static int id_2131296718=2131296718;
        public static int id_2131297066=2131297066;
        public static int id_2131296301=2131296301;
        public static int id_2131296722=2131296722;
        public static int id_2131297067=2131297067;
        public static int id_2131296302=2131296302;
        public static int id_2131296728=2131296728;
        public static int id_2131297068=2131297068;
        public static int id_2131296303=2131296303;
        public static int id_2131296745=2131296745;
        public static int id_2131297069=2131297069;
        public static int id_2131296304=2131296304;
        public static int id_2131296746=2131296746;
        public static int id_2131297070=2131297070;
        public static int id_2131296305=2131296305;
        public static int id_2131296748=2131296748;
        public static int id_2131297071=2131297071;
        public static int id_2131296306=2131296306;
        public static int id_2131296749=2131296749;
        public static int id_2131297072=2131297072;
        public static int id_2131296311=2131296311;
        public static int id_2131296823=2131296823;
        public static int id_2131297073=2131297073;
        public static int id_2131296312=2131296312;
        public static int id_2131296856=2131296856;
        public static int id_2131297074=2131297074;
        public static int id_2131296313=2131296313;
        public static int id_2131296875=2131296875;
        public static int id_2131297075=2131297075;
        public static int id_2131296314=2131296314;
        public static int id_2131296876=2131296876;
        public static int id_2131297076=2131297076;
        public static int id_2131296315=2131296315;
        public static int id_2131296878=2131296878;
        public static int id_2131297078=2131297078;
        public static int id_2131296316=2131296316;
        public static int id_2131296879=2131296879;
        public static int id_2131297079=2131297079;
        public static int id_2131296317=2131296317;
        public static int id_2131296880=2131296880;
        public static int id_2131297092=2131297092;
        public static int id_2131296318=2131296318;
        public static int id_2131296882=2131296882;
        public static int id_2131297094=2131297094;
        public static int id_2131296319=2131296319;
        public static int id_2131296883=2131296883;
        public static int id_2131297095=2131297095;
        public static int id_2131296320=2131296320;
        public static int id_2131296909=2131296909;
        public static int id_2131297096=2131297096;
        public static int id_2131296321=2131296321;
        public static int id_2131296924=2131296924;
        public static int id_2131297100=2131297100;
        public static int id_2131296322=2131296322;
        public static int id_2131296925=2131296925;
        public static int id_2131297250=2131297250;
        public static int id_2131296323=2131296323;
        public static int id_2131296926=2131296926;
        public static int id_2131297251=2131297251;
        public static int id_2131296324=2131296324;
        public static int id_2131296964=2131296964;
        public static int id_2131297253=2131297253;
        public static int id_2131296325=2131296325;
        public static int id_2131296965=2131296965;
        public static int id_2131297265=2131297265;
        public static int id_2131296326=2131296326;
        public static int id_2131296982=2131296982;
        public static int id_2131297267=2131297267;
        public static int id_2131296327=2131296327;
        public static int id_2131296985=2131296985;
        public static int id_2131297268=2131297268;
        public static int id_2131296328=2131296328;
        public static int id_2131296986=2131296986;
        public static int id_2131297270=2131297270;
        public static int id_2131296329=2131296329;
        public static int id_2131296987=2131296987;
        public static int id_2131297279=2131297279;
        /**
         * Here the first member of each triple restarts at 2131296274, the smallest value in
         * MenuIds. It then rises by one per triple to 2131296299 at the end of the class, joining
         * up with the earlier run that started at 2131296300.
         */
        public static int id_2131296274=2131296274;
        public static int id_2131296341=2131296341;
        public static int id_2131296990=2131296990;
        /**
         * 2131297281 is the largest value in MenuIds. The next two triples have no third member,
         * so the cycle briefly shortens to pairs.
         */
        public static int id_2131297281=2131297281;
        public static int id_2131296275=2131296275;
        public static int id_2131296345=2131296345;
        public static int id_2131296991=2131296991;
        public static int id_2131296276=2131296276;
        public static int id_2131296360=2131296360;
        public static int id_2131296992=2131296992;
        public static int id_2131296277=2131296277;
        public static int id_2131296379=2131296379;
        public static int id_2131296993=2131296993;
        public static int id_2131296278=2131296278;
        public static int id_2131296470=2131296470;
        public static int id_2131296994=2131296994;
        public static int id_2131296279=2131296279;
        public static int id_2131296490=2131296490;
        public static int id_2131296995=2131296995;
        public static int id_2131296280=2131296280;
        public static int id_2131296491=2131296491;
        public static int id_2131296996=2131296996;
        public static int id_2131296281=2131296281;
        public static int id_2131296492=2131296492;
        public static int id_2131296997=2131296997;
        public static int id_2131296282=2131296282;
        public static int id_2131296512=2131296512;
        public static int id_2131296998=2131296998;
        public static int id_2131296283=2131296283;
        public static int id_2131296513=2131296513;
        public static int id_2131296999=2131296999;
        public static int id_2131296284=2131296284;
        public static int id_2131296537=2131296537;
        public static int id_2131297001=2131297001;
        public static int id_2131296285=2131296285;
        public static int id_2131296538=2131296538;
        public static int id_2131297006=2131297006;
        public static int id_2131296286=2131296286;
        public static int id_2131296544=2131296544;
        public static int id_2131297028=2131297028;
        public static int id_2131296287=2131296287;
        public static int id_2131296545=2131296545;
        public static int id_2131297029=2131297029;
        public static int id_2131296288=2131296288;
        public static int id_2131296553=2131296553;
        public static int id_2131297032=2131297032;
        public static int id_2131296289=2131296289;
        public static int id_2131296564=2131296564;
        public static int id_2131297036=2131297036;
        public static int id_2131296290=2131296290;
        public static int id_2131296580=2131296580;
        public static int id_2131297038=2131297038;
        public static int id_2131296291=2131296291;
        public static int id_2131296593=2131296593;
        public static int id_2131297039=2131297039;
        public static int id_2131296292=2131296292;
        public static int id_2131296594=2131296594;
        public static int id_2131297040=2131297040;
        public static int id_2131296293=2131296293;
        public static int id_2131296610=2131296610;
        public static int id_2131297052=2131297052;
        public static int id_2131296294=2131296294;
        public static int id_2131296616=2131296616;
        public static int id_2131297053=2131297053;
        public static int id_2131296295=2131296295;
        public static int id_2131296628=2131296628;
        public static int id_2131297057=2131297057;
        public static int id_2131296296=2131296296;
        public static int id_2131296638=2131296638;
        public static int id_2131297062=2131297062;
        public static int id_2131296297=2131296297;
        public static int id_2131296648=2131296648;
        public static int id_2131297063=2131297063;
        public static int id_2131296298=2131296298;
        public static int id_2131296649=2131296649;
        public static int id_2131297064=2131297064;
        public static int id_2131296299=2131296299;
        public static int id_2131296654=2131296654;
        public static int id_2131297065=2131297065;
    }

    /**
     * Five values in ascending order with gaps: 2131361792 and 2131361793, then 2131361796 and
     * 2131361797, and then a jump to 2131361865. Code must not step from one to the next by adding
     * 1.
     */
    public  static final class AnimIds {
        public static int id_2131361792=2131361792;
        public static int id_2131361793=2131361793;
        public static int id_2131361796=2131361796;
        public static int id_2131361797=2131361797;
        public static int id_2131361865=2131361865;
    }

    /**
     * Seven consecutive values, 2131427328 to 2131427334, declared in ascending order. Adding 0 to
     * 6 to the first value reproduces each of them in turn.
     */
    public  static final class RawIds {
        public static int id_2131427328=2131427328;
        public static int id_2131427329=2131427329;
        public static int id_2131427330=2131427330;
        public static int id_2131427331=2131427331;
        public static int id_2131427332=2131427332;
        public static int id_2131427333=2131427333;
        public static int id_2131427334=2131427334;
    }

    /**
     * Holds 42 fields from 2131492864 to 2131493162. The first 16 are declared in ascending order
     * with gaps, from 2131492890 to 2131493162. After them comes a consecutive run from 2131492864
     * to 2131492889.
     */
    public  static final class IdIds {
        public static int id_2131492890=2131492890;
        public static int id_2131492891=2131492891;
        public static int id_2131492947=2131492947;
        public static int id_2131492978=2131492978;
        public static int id_2131493088=2131493088;
        public static int id_2131493089=2131493089;
        public static int id_2131493096=2131493096;
        public static int id_2131493097=2131493097;
        public static int id_2131493101=2131493101;
        public static int id_2131493102=2131493102;
        public static int id_2131493109=2131493109;
        public static int id_2131493110=2131493110;
        public static int id_2131493111=2131493111;
        public static int id_2131493112=2131493112;
        public static int id_2131493113=2131493113;
        public static int id_2131493162=2131493162;
        /**
         * This run of 26 consecutive values ends at 2131492889. Together with the first two fields
         * of the class, 2131492890 and 2131492891, it forms an unbroken span of 28 numbers that is
         * split across the start and end of the declarations.
         */
        public static int id_2131492864=2131492864;
        public static int id_2131492865=2131492865;
        public static int id_2131492866=2131492866;
        public static int id_2131492867=2131492867;
        public static int id_2131492868=2131492868;
        public static int id_2131492869=2131492869;
        public static int id_2131492870=2131492870;
        public static int id_2131492871=2131492871;
        public static int id_2131492872=2131492872;
        public static int id_2131492873=2131492873;
        public static int id_2131492874=2131492874;
        public static int id_2131492875=2131492875;
        public static int id_2131492876=2131492876;
        public static int id_2131492877=2131492877;
        public static int id_2131492878=2131492878;
        public static int id_2131492879=2131492879;
        public static int id_2131492880=2131492880;
        public static int id_2131492881=2131492881;
        public static int id_2131492882=2131492882;
        public static int id_2131492883=2131492883;
        public static int id_2131492884=2131492884;
        public static int id_2131492885=2131492885;
        public static int id_2131492886=2131492886;
        public static int id_2131492887=2131492887;
        public static int id_2131492888=2131492888;
        public static int id_2131492889=2131492889;
    }

    /**
     * Holds 30 fields. The first four, 2131886110, 2131886126, 2131886576 and 2131886593, are
     * ascending but scattered. The remaining 26 run consecutively from 2131886084 to 2131886109.
     */
    public  static final class BoolIds {
        public static int id_2131886110=2131886110;
        public static int id_2131886126=2131886126;
        public static int id_2131886576=2131886576;
        public static int id_2131886593=2131886593;
        /**
         * The consecutive run starting here ends at 2131886109, one below the first field of the
         * class. So 2131886084 through 2131886110 is a single unbroken span of 27 numbers, even
         * though its last member is declared first.
         */
        public static int id_2131886084=2131886084;
        public static int id_2131886085=2131886085;
        public static int id_2131886086=2131886086;
        public static int id_2131886087=2131886087;
        public static int id_2131886088=2131886088;
        public static int id_2131886089=2131886089;
        public static int id_2131886090=2131886090;
        public static int id_2131886091=2131886091;
        public static int id_2131886092=2131886092;
        public static int id_2131886093=2131886093;
        public static int id_2131886094=2131886094;
        public static int id_2131886095=2131886095;
        public static int id_2131886096=2131886096;
        public static int id_2131886097=2131886097;
        public static int id_2131886098=2131886098;
        public static int id_2131886099=2131886099;
        public static int id_2131886100=2131886100;
        public static int id_2131886101=2131886101;
        public static int id_2131886102=2131886102;
        public static int id_2131886103=2131886103;
        public static int id_2131886104=2131886104;
        public static int id_2131886105=2131886105;
        public static int id_2131886106=2131886106;
        public static int id_2131886107=2131886107;
        public static int id_2131886108=2131886108;
        public static int id_2131886109=2131886109;
    }

    /**
     * Holds 350 fields from 2131951616 to 2131952514, declared in rows of seven, with each row
     * drawing one value from each of seven separately climbing runs. None of these values appears
     * in AttrArrays.
     */
    public  static final class StyleIds {
        /**
         * The first row is 2131951654, 2131951703, 2131951840, 2131951988, 2131952112, 2131952451
         * and 2131952503. In later rows the first member generally rises by one while the others
         * rise in uneven steps.
         */
        public static int id_2131951654=2131951654;
        public static int id_2131951703=2131951703;
        public static int id_2131951840=2131951840;
        public static int id_2131951988=2131951988;
        public static int id_2131952112=2131952112;
        public static int id_2131952451=2131952451;
        public static int id_2131952503=2131952503;
        public static int id_2131951655=2131951655;
        public static int id_2131951704=2131951704;
        public static int id_2131951841=2131951841;
        public static int id_2131951989=2131951989;
        public static int id_2131952113=2131952113;
        public static int id_2131952457=2131952457;
        public static int id_2131952504=2131952504;
        public static int id_2131951656=2131951656;
        public static int id_2131951705=2131951705;
        public static int id_2131951842=2131951842;
        public static int id_2131951990=2131951990;
        public static int id_2131952114=2131952114;
        public static int id_2131952458=2131952458;
        public static int id_2131952505=2131952505;
        public static int id_2131951657=2131951657;
        public static int id_2131951788=2131951788;
        public static int id_2131951843=2131951843;
        public static int id_2131951991=2131951991;
        public static int id_2131952115=2131952115;
        public static int id_2131952452=2131952452;
        public static int id_2131952506=2131952506;
        public static int id_2131951658=2131951658;
        public static int id_2131951780=2131951780;
        public static int id_2131951844=2131951844;
        public static int id_2131951993=2131951993;
        public static int id_2131952117=2131952117;
        public static int id_2131952453=2131952453;
        public static int id_2131952507=2131952507;
        public static int id_2131951659=2131951659;
        public static int id_2131951781=2131951781;
        public static int id_2131951845=2131951845;
        public static int id_2131951994=2131951994;
        public static int id_2131952120=2131952120;
        public static int id_2131952454=2131952454;
        public static int id_2131952508=2131952508;
        public static int id_2131951660=2131951660;
        public static int id_2131951782=2131951782;
        public static int id_2131951846=2131951846;
        public static int id_2131952066=2131952066;
        public static int id_2131952122=2131952122;
        public static int id_2131952455=2131952455;
        public static int id_2131952509=2131952509;
        public static int id_2131951661=2131951661;
        public static int id_2131951783=2131951783;
        public static int id_2131951847=2131951847;
        public static int id_2131952067=2131952067;
        public static int id_2131952188=2131952188;
        public static int id_2131952456=2131952456;
        public static int id_2131952510=2131952510;
        public static int id_2131951662=2131951662;
        public static int id_2131951792=2131951792;
        public static int id_2131951848=2131951848;
        public static int id_2131952068=2131952068;
        public static int id_2131952189=2131952189;
        public static int id_2131952459=2131952459;
        public static int id_2131952511=2131952511;
        public static int id_2131951663=2131951663;
        public static int id_2131951793=2131951793;
        public static int id_2131951849=2131951849;
        public static int id_2131952069=2131952069;
        public static int id_2131952190=2131952190;
        public static int id_2131952460=2131952460;
        public static int id_2131952512=2131952512;
        public static int id_2131951664=2131951664;
        public static int id_2131951794=2131951794;
        public static int id_2131951850=2131951850;
        public static int id_2131952070=2131952070;
        public static int id_2131952321=2131952321;
        public static int id_2131952461=2131952461;
        public static int id_2131952513=2131952513;
        public static int id_2131951665=2131951665;
        public static int id_2131951795=2131951795;
        public static int id_2131951851=2131951851;
        public static int id_2131952071=2131952071;
        public static int id_2131952322=2131952322;
        public static int id_2131952462=2131952462;
        /**
         * 2131952514 is the largest value in StyleIds. The next row has only six members, because
         * the last run ends here.
         */
        public static int id_2131952514=2131952514;
        public static int id_2131951666=2131951666;
        public static int id_2131951800=2131951800;
        public static int id_2131951852=2131951852;
        public static int id_2131952072=2131952072;
        public static int id_2131952323=2131952323;
        public static int id_2131952463=2131952463;
        public static int id_2131951667=2131951667;
        public static int id_2131951801=2131951801;
        public static int id_2131951853=2131951853;
        public static int id_2131952073=2131952073;
        public static int id_2131952324=2131952324;
        public static int id_2131952464=2131952464;
        public static int id_2131951668=2131951668;
        public static int id_2131951802=2131951802;
        public static int id_2131951854=2131951854;
        public static int id_2131952074=2131952074;
        public static int id_2131952325=2131952325;
        public static int id_2131952465=2131952465;
        public static int id_2131951669=2131951669;
        public static int id_2131951803=2131951803;
        public static int id_2131951855=2131951855;
        public static int id_2131952075=2131952075;
        public static int id_2131952326=2131952326;
        public static int id_2131952466=2131952466;
        public static int id_2131951670=2131951670;
        public static int id_2131951804=2131951804;
        public static int id_2131951856=2131951856;
        public static int id_2131952076=2131952076;
        public static int id_2131952327=2131952327;
        public static int id_2131952467=2131952467;
        public static int id_2131951671=2131951671;
        public static int id_2131951809=2131951809;
        public static int id_2131951857=2131951857;
        public static int id_2131952077=2131952077;
        public static int id_2131952328=2131952328;
        public static int id_2131952468=2131952468;
        public static int id_2131951672=2131951672;
        public static int id_2131951805=2131951805;
        public static int id_2131951858=2131951858;
        public static int id_2131952078=2131952078;
        public static int id_2131952329=2131952329;
        public static int id_2131952469=2131952469;
        public static int id_2131951673=2131951673;
        public static int id_2131951806=2131951806;
        public static int id_2131951859=2131951859;
        public static int id_2131952079=2131952079;
        public static int id_2131952211=2131952211;
        public static int id_2131952470=2131952470;
        public static int id_2131951674=2131951674;
        public static int id_2131951807=2131951807;
        public static int id_2131951860=2131951860;
        public static int id_2131952080=2131952080;
        public static int id_2131952212=2131952212;
        public static int id_2131952471=2131952471;
        public static int id_2131951675=2131951675;
        public static int id_2131951808=2131951808;
        public static int id_2131951861=2131951861;
        public static int id_2131952081=2131952081;
        public static int id_2131952213=2131952213;
        public static int id_2131952472=2131952472;
        public static int id_2131951676=2131951676;
        public static int id_2131951810=2131951810;
        public static int id_2131951862=2131951862;
        public static int id_2131952082=2131952082;
        public static int id_2131952214=2131952214;
        public static int id_2131952473=2131952473;
        public static int id_2131951677=2131951677;
        public static int id_2131951811=2131951811;
        public static int id_2131951863=2131951863;
        public static int id_2131952083=2131952083;
        public static int id_2131952215=2131952215;
        public static int id_2131952474=2131952474;
        public static int id_2131951678=2131951678;
        public static int id_2131951812=2131951812;
        public static int id_2131951864=2131951864;
        public static int id_2131952084=2131952084;
        public static int id_2131952218=2131952218;
        public static int id_2131952475=2131952475;
        public static int id_2131951679=2131951679;
        public static int id_2131951813=2131951813;
        public static int id_2131951865=2131951865;
        public static int id_2131952085=2131952085;
        public static int id_2131952216=2131952216;
        public static int id_2131952476=2131952476;
        /**
         * From here each row has seven members again. Its first member restarts at 2131951616, the
         * smallest value in the group, and climbs to 2131951620 before jumping to 2131951629.
         */
        public static int id_2131951616=2131951616;
        public static int id_2131951680=2131951680;
        public static int id_2131951814=2131951814;
        public static int id_2131951866=2131951866;
        public static int id_2131952086=2131952086;
        public static int id_2131952217=2131952217;
        public static int id_2131952477=2131952477;
        public static int id_2131951617=2131951617;
        public static int id_2131951681=2131951681;
        public static int id_2131951815=2131951815;
        public static int id_2131951867=2131951867;
        public static int id_2131952087=2131952087;
        public static int id_2131952219=2131952219;
        public static int id_2131952478=2131952478;
        public static int id_2131951618=2131951618;
        public static int id_2131951682=2131951682;
        public static int id_2131951816=2131951816;
        public static int id_2131951868=2131951868;
        public static int id_2131952088=2131952088;
        public static int id_2131952220=2131952220;
        public static int id_2131952479=2131952479;
        public static int id_2131951619=2131951619;
        public static int id_2131951683=2131951683;
        public static int id_2131951817=2131951817;
        public static int id_2131951869=2131951869;
        public static int id_2131952089=2131952089;
        public static int id_2131952223=2131952223;
        public static int id_2131952480=2131952480;
        public static int id_2131951620=2131951620;
        public static int id_2131951684=2131951684;
        public static int id_2131951818=2131951818;
        public static int id_2131951870=2131951870;
        public static int id_2131952090=2131952090;
        public static int id_2131952221=2131952221;
        public static int id_2131952481=2131952481;
        public static int id_2131951629=2131951629;
        public static int id_2131951690=2131951690;
        public static int id_2131951819=2131951819;
        public static int id_2131951952=2131951952;
        public static int id_2131952091=2131952091;
        public static int id_2131952222=2131952222;
        public static int id_2131952482=2131952482;
        public static int id_2131951630=2131951630;
        public static int id_2131951691=2131951691;
        public static int id_2131951820=2131951820;
        public static int id_2131951953=2131951953;
        public static int id_2131952092=2131952092;
        public static int id_2131952224=2131952224;
        public static int id_2131952483=2131952483;
        public static int id_2131951631=2131951631;
        public static int id_2131951692=2131951692;
        public static int id_2131951821=2131951821;
        public static int id_2131951958=2131951958;
        public static int id_2131952093=2131952093;
        public static int id_2131952225=2131952225;
        public static int id_2131952484=2131952484;
        public static int id_2131951632=2131951632;
        public static int id_2131951739=2131951739;
        public static int id_2131951822=2131951822;
        public static int id_2131951959=2131951959;
        public static int id_2131952094=2131952094;
        public static int id_2131952226=2131952226;
        public static int id_2131952485=2131952485;
        public static int id_2131951633=2131951633;
        public static int id_2131951740=2131951740;
        public static int id_2131951823=2131951823;
        public static int id_2131951960=2131951960;
        public static int id_2131952095=2131952095;
        public static int id_2131952227=2131952227;
        public static int id_2131952486=2131952486;
        /**
         * Even within one run the order is not strictly ascending: 2131951636 is declared here,
         * one row before 2131951635. Code must not assume that any run is sorted.
         */
        public static int id_2131951636=2131951636;
        public static int id_2131951741=2131951741;
        public static int id_2131951824=2131951824;
        public static int id_2131951961=2131951961;
        public static int id_2131952096=2131952096;
        public static int id_2131952230=2131952230;
        public static int id_2131952487=2131952487;
        public static int id_2131951635=2131951635;
        public static int id_2131951742=2131951742;
        public static int id_2131951830=2131951830;
        public static int id_2131951962=2131951962;
        public static int id_2131952097=2131952097;
        public static int id_2131952228=2131952228;
        public static int id_2131952488=2131952488;
        public static int id_2131951640=2131951640;
        public static int id_2131951743=2131951743;
        public static int id_2131951831=2131951831;
        public static int id_2131951963=2131951963;
        public static int id_2131952098=2131952098;
        public static int id_2131952229=2131952229;
        public static int id_2131952489=2131952489;
        public static int id_2131951641=2131951641;
        public static int id_2131951744=2131951744;
        public static int id_2131951825=2131951825;
        public static int id_2131951964=2131951964;
        public static int id_2131952099=2131952099;
        public static int id_2131952231=2131952231;
        public static int id_2131952490=2131952490;
        public static int id_2131951642=2131951642;
        public static int id_2131951745=2131951745;
        public static int id_2131951826=2131951826;
        public static int id_2131951965=2131951965;
        public static int id_2131952100=2131952100;
        public static int id_2131952232=2131952232;
        public static int id_2131952491=2131952491;
        public static int id_2131951643=2131951643;
        public static int id_2131951693=2131951693;
        public static int id_2131951827=2131951827;
        public static int id_2131951978=2131951978;
        public static int id_2131952101=2131952101;
        public static int id_2131952440=2131952440;
        public static int id_2131952492=2131952492;
        public static int id_2131951644=2131951644;
        public static int id_2131951694=2131951694;
        public static int id_2131951828=2131951828;
        public static int id_2131951979=2131951979;
        public static int id_2131952102=2131952102;
        public static int id_2131952441=2131952441;
        public static int id_2131952493=2131952493;
        public static int id_2131951645=2131951645;
        public static int id_2131951695=2131951695;
        public static int id_2131951829=2131951829;
        public static int id_2131951980=2131951980;
        public static int id_2131952103=2131952103;
        public static int id_2131952442=2131952442;
        public static int id_2131952494=2131952494;
        public static int id_2131951646=2131951646;
        public static int id_2131951699=2131951699;
        public static int id_2131951832=2131951832;
        public static int id_2131951981=2131951981;
        public static int id_2131952104=2131952104;
        public static int id_2131952443=2131952443;
        public static int id_2131952495=2131952495;
        public static int id_2131951647=2131951647;
        public static int id_2131951696=2131951696;
        public static int id_2131951833=2131951833;
        public static int id_2131951982=2131951982;
        public static int id_2131952105=2131952105;
        public static int id_2131952444=2131952444;
        public static int id_2131952496=2131952496;
        public static int id_2131951648=2131951648;
        public static int id_2131951697=2131951697;
        public static int id_2131951834=2131951834;
        public static int id_2131951983=2131951983;
        public static int id_2131952106=2131952106;
        public static int id_2131952445=2131952445;
        public static int id_2131952497=2131952497;
        public static int id_2131951649=2131951649;
        public static int id_2131951698=2131951698;
        public static int id_2131951835=2131951835;
        public static int id_2131951984=2131951984;
        public static int id_2131952107=2131952107;
        public static int id_2131952446=2131952446;
        public static int id_2131952498=2131952498;
        public static int id_2131951650=2131951650;
        public static int id_2131951700=2131951700;
        public static int id_2131951836=2131951836;
        public static int id_2131951985=2131951985;
        public static int id_2131952108=2131952108;
        public static int id_2131952447=2131952447;
        public static int id_2131952499=2131952499;
        public static int id_2131951651=2131951651;
        public static int id_2131951701=2131951701;
        public static int id_2131951837=2131951837;
        public static int id_2131951986=2131951986;
        public static int id_2131952109=2131952109;
        public static int id_2131952448=2131952448;
        public static int id_2131952500=2131952500;
        public static int id_2131951652=2131951652;
        public static int id_2131951702=2131951702;
        public static int id_2131951838=2131951838;
        public static int id_2131951992=2131951992;
        public static int id_2131952110=2131952110;
        public static int id_2131952449=2131952449;
        public static int id_2131952501=2131952501;
        public static int id_2131951653=2131951653;
        public static int id_2131951706=2131951706;
        public static int id_2131951839=2131951839;
        public static int id_2131951987=2131951987;
        public static int id_2131952111=2131952111;
        public static int id_2131952450=2131952450;
        public static int id_2131952502=2131952502;
    }

    // Each int[] lists attribute ids; an int field whose name extends an array's name
    // holds the position of one attribute within that array.
    public  static final class AttrArrays {
        /**
         * attrs_2130903133_29_at25 holds 25, so attrs_2130903133_29[attrs_2130903133_29_at25]
         * reads 2130904223. Counting from 0, entries 20 to 25 of that array are 2130903881,
         * 2130904035, 2130904086, 2130904094, 2130904095 and 2130904223. The position fields are
         * declared before the arrays, and static fields initialise in textual order, but no
         * field's value depends on another, so reordering declarations changes nothing.
         */
        public static int attrs_2130903133_29_at25=25;
        /**
         * attrs_16843074_4_at2 holds 2, which picks 2130904352 out of {16843074, 2130904351,
         * 2130904352, 2130904353}.
         */
        public static int attrs_16843074_4_at2=2;
        /**
         * Position 18 of attrs_16842839_127 is 2130903060. It comes after 2130903059 at 17,
         * because 2130903058 is absent from that array.
         */
        public static int attrs_16842839_127_at18=18;
        public static int attrs_16842839_127_at70=70;
        /**
         * Position 122 of attrs_16842839_127 is 2130904439, part of the run 2130904434 to
         * 2130904443 that fills positions 117 to 126. The largest usable position is 126, one less
         * than the length 127.
         */
        public static int attrs_16842839_127_at122=122;
        /**
         * attrs_2130903674_7_at6 holds 6, the last valid position of a 7-entry array. It reads
         * 2130903680, the end of the consecutive run 2130903674 to 2130903680.
         */
        public static int attrs_2130903674_7_at6=6;
        /**
         * Position 1 of the two-entry attrs_16843436_2 is 16843437.
         */
        public static int attrs_16843436_2_at1=1;
        /**
         * Declared without an initialiser, this field takes Java's default of 0 for a static int.
         * So attrs_16842948_12[attrs_16842948_12_at0] reads the array's first entry, 16842948.
         * Every at0 field in this class relies on that default instead of an explicit 0.
         */
        public static int attrs_16842948_12_at0;
        /**
         * Position 3 of attrs_2130903514_9 is 2130903543. In attrs_2130903541_7 the same value
         * sits at position 2, because that array lacks the leading 2130903514.
         */
        public static int attrs_2130903514_9_at3=3;
        /**
         * Position 4 of attrs_16842927_30 is 2130903341, right after 2130903340 at position 3.
         */
        public static int attrs_16842927_30_at4=4;
        /**
         * Position 26 of attrs_2130903133_29 is 2130904227. The same value is position 4 of
         * attrs_2130903133_6, so this field and attrs_2130903133_6_at4 name one number in two
         * different tables.
         */
        public static int attrs_2130903133_29_at26=26;
        public static int attrs_16843074_4_at3=3;
        public static int attrs_16842839_127_at19=19;
        public static int attrs_16842839_127_at71=71;
        public static int attrs_16842839_127_at123=123;
        public static int attrs_16842948_12_at1=1;
        public static int attrs_2130903514_9_at4=4;
        public static int attrs_16842927_30_at5=5;
        public static int attrs_2130903133_29_at27=27;
        public static int attrs_16842839_127_at20=20;
        public static int attrs_16842839_127_at72=72;
        public static int attrs_16842839_127_at124=124;
        /**
         * Defaults to 0 and picks 16844082, the first entry of attrs_16844082_10.
         */
        public static int attrs_16844082_10_at0;
        public static int attrs_16842766_6_at0;
        public static int attrs_16842948_12_at2=2;
        public static int attrs_2130903514_9_at5=5;
        public static int attrs_16842927_30_at6=6;
        public static int attrs_2130903133_29_at28=28;
        public static int attrs_16842804_7_at0;
        public static int attrs_16842839_127_at21=21;
        public static int attrs_16842839_127_at73=73;
        public static int attrs_16842839_127_at125=125;
        public static int attrs_16844082_10_at1=1;
        public static int attrs_16842766_6_at1=1;
        public static int attrs_16842948_12_at3=3;
        public static int attrs_2130903514_9_at6=6;
        public static int attrs_16842927_30_at7=7;
        public static int attrs_16842804_7_at1=1;
        public static int attrs_16842839_127_at22=22;
        public static int attrs_16842839_127_at74=74;
        public static int attrs_16842839_127_at126=126;
        public static int attrs_16844082_10_at2=2;
        public static int attrs_16842766_6_at2=2;
        public static int attrs_16842948_12_at4=4;
        public static int attrs_2130903514_9_at7=7;
        public static int attrs_16842927_30_at8=8;
        /**
         * attrs_16842931_1 has a single entry, so 0 is its only valid position. The larger
         * attrs_16842931_4 starts with the same number, and that array's own position fields are
         * declared separately.
         */
        public static int attrs_16842931_1_at0;
        public static int attrs_16842804_7_at2=2;
        public static int attrs_16842839_127_at23=23;
        public static int attrs_16842839_127_at75=75;
        public static int attrs_16844082_10_at3=3;
        public static int attrs_16842766_6_at3=3;
        public static int attrs_16842948_12_at5=5;
        public static int attrs_2130903514_9_at8=8;
        public static int attrs_16842927_30_at9=9;
        public static int attrs_16842804_7_at3=3;
        public static int attrs_16842839_127_at24=24;
        public static int attrs_16842839_127_at76=76;
        public static int attrs_2130903089_1_at0;
        public static int attrs_16844082_10_at4=4;
        public static int attrs_16842766_6_at4=4;
        public static int attrs_16842948_12_at6=6;
        public static int attrs_16842927_30_at10=10;
        public static int attrs_16843071_1_at0;
        public static int attrs_16842804_7_at4=4;
        public static int attrs_16842839_127_at25=25;
        public static int attrs_16842839_127_at77=77;
        public static int attrs_16844082_10_at5=5;
        public static int attrs_16842766_6_at5=5;
        public static int attrs_16842948_12_at7=7;
        /**
         * This field and attrs_16843036_6_at0 both hold 0, and the two arrays have identical
         * entries. Each at-field still belongs to its own array, since the two are separate
         * objects.
         */
        public static int attrs_16843036_6_again_at0;
        public static int attrs_16842927_30_at11=11;
        public static int attrs_16842804_7_at5=5;
        public static int attrs_16842839_127_at26=26;
        public static int attrs_16842839_127_at78=78;
        /**
         * attrs_2130904102_2 is {2130904102, 2130904156}, so positions 0 and 1 are the only valid
         * ones.
         */
        public static int attrs_2130904102_2_at0;
        public static int attrs_16844082_10_at6=6;
        public static int attrs_16842948_12_at8=8;
        public static int attrs_16843036_6_again_at1=1;
        public static int attrs_16842927_30_at12=12;
        public static int attrs_16842804_7_at6=6;
        public static int attrs_16842839_127_at27=27;
        public static int attrs_16842839_127_at79=79;
        public static int attrs_2130904102_2_at1=1;
        public static int attrs_16844082_10_at7=7;
        /**
         * Defaults to 0 and picks 16842754, the first entry of attrs_16842754_23.
         */
        public static int attrs_16842754_23_at0;
        public static int attrs_16842948_12_at9=9;
        public static int attrs_16843036_6_again_at2=2;
        public static int attrs_16842927_30_at13=13;
        /**
         * Defaults to 0 and picks 2130903133, which also opens attrs_2130903133_29. The two arrays
         * agree at positions 0 and 1 and then diverge, so position 2 of the shorter array is
         * 2130903339 while position 2 of the longer one is 2130903141.
         */
        public static int attrs_2130903133_6_at0;
        public static int attrs_16842839_127_at28=28;
        public static int attrs_16842839_127_at80=80;
        public static int attrs_16844082_10_at8=8;
        public static int attrs_16842754_23_at1=1;
        public static int attrs_16842948_12_at10=10;
        public static int attrs_16843036_6_again_at3=3;
        public static int attrs_16842927_30_at14=14;
        public static int attrs_2130903133_6_at1=1;
        /**
         * Three arrays open with 16842804: attrs_16842804_7, attrs_16842804_22 and
         * attrs_16842804_29. Only the length suffix in their names tells them apart, and their
         * entries diverge from position 1 on.
         */
        public static int attrs_16842804_22_at0;
        public static int attrs_16842839_127_at29=29;
        public static int attrs_16842839_127_at81=81;
        public static int attrs_16843016_4_at0;
        public static int attrs_16844082_10_at9=9;
        public static int attrs_16842754_23_at2=2;
        public static int attrs_16842948_12_at11=11;
        public static int attrs_16843036_6_again_at4=4;
        public static int attrs_16842927_30_at15=15;
        public static int attrs_2130903133_6_at2=2;
        public static int attrs_16842804_22_at1=1;
        public static int attrs_16842839_127_at30=30;
        public static int attrs_16842839_127_at82=82;
        public static int attrs_16843016_4_at1=1;
        public static int attrs_16842754_23_at3=3;
        public static int attrs_16843036_6_again_at5=5;
        public static int attrs_16842927_30_at16=16;
        public static int attrs_2130903133_6_at3=3;
        public static int attrs_16842804_22_at2=2;
        public static int attrs_16842839_127_at31=31;
        public static int attrs_16842839_127_at83=83;
        public static int attrs_16843016_4_at2=2;
        /**
         * attrs_16842755_3 is {16842755, 16842960, 16842961}, while attrs_16842755_2 drops the
         * middle entry. So 16842961 sits at position 2 here but at position 1 there.
         */
        public static int attrs_16842755_3_at0;
        public static int attrs_16842754_23_at4=4;
        public static int attrs_16842804_29_at0;
        public static int attrs_16842927_30_at17=17;
        public static int attrs_2130903133_6_at4=4;
        public static int attrs_16842804_22_at3=3;
        public static int attrs_16842839_127_at32=32;
        public static int attrs_16842839_127_at84=84;
        public static int attrs_16843016_4_at3=3;
        public static int attrs_16842755_3_at1=1;
        public static int attrs_16842754_23_at5=5;
        public static int attrs_16842804_29_at1=1;
        public static int attrs_16843161_1_at0;
        public static int attrs_16842927_30_at18=18;
        public static int attrs_2130903133_6_at5=5;
        public static int attrs_16842804_22_at4=4;
        public static int attrs_16842839_127_at33=33;
        public static int attrs_16842839_127_at85=85;
        public static int attrs_16842755_3_at2=2;
        public static int attrs_16842754_23_at6=6;
        public static int attrs_16842804_29_at2=2;
        public static int attrs_16842927_30_at19=19;
        public static int attrs_16842804_22_at5=5;
        public static int attrs_16842839_127_at34=34;
        public static int attrs_16842839_127_at86=86;
        /**
         * Defaults to 0 and picks 16843173. That number also opens the two-entry attrs_16843173_2,
         * whose position 1 is 16844052 rather than 16843551.
         */
        public static int attrs_16843173_5_at0;
        public static int attrs_16842754_23_at7=7;
        public static int attrs_16842804_29_at3=3;
        /**
         * Defaults to 0 and picks 16843044 from attrs_16843044_14. That array also holds 16843074,
         * the first entry of attrs_16843074_4, at position 2.
         */
        public static int attrs_16843044_14_at0;
        public static int attrs_16842927_30_at20=20;
        /**
         * attrs_2130903602_2 is {2130903602, 2130903739}, and this field reads its first entry.
         */
        public static int attrs_2130903602_2_at0;
        public static int attrs_16842804_22_at6=6;
        public static int attrs_16842839_127_at35=35;
        public static int attrs_16842839_127_at87=87;
        public static int attrs_16843173_5_at1=1;
        /**
         * In this two-entry array, position 1 holds 16842961. The same number is position 2 in
         * attrs_16842755_3, so the at1 and at2 fields of the two arrays refer to the same number.
         */
        public static int attrs_16842755_2_at0;
        public static int attrs_16842754_23_at8=8;
        public static int attrs_16842804_29_at4=4;
        public static int attrs_16843044_14_at1=1;
        public static int attrs_16842927_30_at21=21;
        public static int attrs_2130903602_2_at1=1;
        public static int attrs_16842804_22_at7=7;
        public static int attrs_16842839_127_at36=36;
        public static int attrs_16842839_127_at88=88;
        public static int attrs_16843173_5_at2=2;
        public static int attrs_16842755_2_at1=1;
        public static int attrs_16842754_23_at9=9;
        public static int attrs_16842804_29_at5=5;
        public static int attrs_16843044_14_at2=2;
        public static int attrs_16842927_30_at22=22;
        public static int attrs_16842804_22_at8=8;
        public static int attrs_16842839_127_at37=37;
        public static int attrs_16842839_127_at89=89;
        public static int attrs_16843173_5_at3=3;
        public static int attrs_16842754_23_at10=10;
        public static int attrs_16842804_29_at6=6;
        public static int attrs_16843044_14_at3=3;
        public static int attrs_16842927_30_at23=23;
        /**
         * Defaults to 0 and picks 16842994. That number is also position 1 of attrs_16842960_3,
         * another case of one value living at different positions in different arrays.
         */
        public static int attrs_16842994_8_at0;
        public static int attrs_16842804_22_at9=9;
        public static int attrs_16842839_127_at38=38;
        public static int attrs_16842839_127_at90=90;
        public static int attrs_16843173_5_at4=4;
        /**
         * Defaults to 0 and picks 16843165, the first of twelve ascending entries that end with
         * 16844048 to 16844051 at positions 8 to 11.
         */
        public static int attrs_16843165_12_at0;
        public static int attrs_16842754_23_at11=11;
        public static int attrs_16842804_29_at7=7;
        public static int attrs_16843044_14_at4=4;
        public static int attrs_16842927_30_at24=24;
        public static int attrs_16842994_8_at1=1;
        public static int attrs_16842804_22_at10=10;
        public static int attrs_16842839_127_at39=39;
        public static int attrs_16842839_127_at91=91;
        public static int attrs_16843165_12_at1=1;
        public static int attrs_16842754_23_at12=12;
        public static int attrs_16842804_29_at8=8;
        public static int attrs_16843044_14_at5=5;
        public static int attrs_16842927_30_at25=25;
        public static int attrs_16842994_8_at2=2;
        public static int attrs_16842804_22_at11=11;
        public static int attrs_16842839_127_at40=40;
        public static int attrs_16842839_127_at92=92;
        /**
         * Defaults to 0. attrs_16843015_4 is {16843015, 2130903247, 2130903257, 2130903258}, so
         * positions 0 to 3 are valid.
         */
        public static int attrs_16843015_4_at0;
        public static int attrs_16843165_12_at2=2;
        public static int attrs_16842754_23_at13=13;
        public static int attrs_16842804_29_at9=9;
        public static int attrs_16843044_14_at6=6;
        public static int attrs_16842927_30_at26=26;
        public static int attrs_16842994_8_at3=3;
        public static int attrs_16842804_22_at12=12;
        public static int attrs_16842839_127_at41=41;
        public static int attrs_16842839_127_at93=93;
        public static int attrs_16843015_4_at1=1;
        public static int attrs_16843165_12_at3=3;
        public static int attrs_16842754_23_at14=14;
        public static int attrs_16842804_29_at10=10;
        public static int attrs_16843044_14_at7=7;
        public static int attrs_16842927_30_at27=27;
        public static int attrs_16842994_8_at4=4;
        public static int attrs_16842804_22_at13=13;
        public static int attrs_16842839_127_at42=42;
        public static int attrs_16842839_127_at94=94;
        public static int attrs_16843015_4_at2=2;
        public static int attrs_16843165_12_at4=4;
        public static int attrs_16842754_23_at15=15;
        public static int attrs_16842804_29_at11=11;
        public static int attrs_16843044_14_at8=8;
        public static int attrs_16842927_30_at28=28;
        public static int attrs_16842994_8_at5=5;
        public static int attrs_16842804_22_at14=14;
        public static int attrs_16842839_127_at43=43;
        public static int attrs_16842839_127_at95=95;
        public static int attrs_16843015_4_at3=3;
        public static int attrs_16843165_12_at5=5;
        public static int attrs_16842754_23_at16=16;
        public static int attrs_16842804_29_at12=12;
        public static int attrs_16843044_14_at9=9;
        public static int attrs_16842927_30_at29=29;
        public static int attrs_16842994_8_at6=6;
        public static int attrs_16842804_22_at15=15;
        public static int attrs_16842839_127_at44=44;
        public static int attrs_16842839_127_at96=96;
        public static int attrs_16843165_12_at6=6;
        public static int attrs_16842754_23_at17=17;
        public static int attrs_16842804_29_at13=13;
        public static int attrs_16843044_14_at10=10;
        /**
         * Defaults to 0. Together with the explicit fields at1 to at28, it covers all 29 positions
         * of attrs_2130903133_29.
         */
        public static int attrs_2130903133_29_at0;
        public static int attrs_16842994_8_at7=7;
        public static int attrs_16842804_22_at16=16;
        public static int attrs_16842839_127_at45=45;
        public static int attrs_16842839_127_at97=97;
        /**
         * Both attrs_2130903541_9 and attrs_2130903541_7 start with 2130903541, 2130903542 and
         * 2130903543, but at position 3 the first holds 2130903544 and the second 2130903545. So
         * the two at3 fields, though both hold 3, select different numbers.
         */
        public static int attrs_2130903541_9_at0;
        public static int attrs_16843165_12_at7=7;
        public static int attrs_16842754_23_at18=18;
        public static int attrs_16842804_29_at14=14;
        public static int attrs_16843044_14_at11=11;
        /**
         * Defaults to 0 and picks 16842752 from attrs_16842752_5, whose position 1 is 16842970.
         * That number is also position 1 of attrs_16842804_29.
         */
        public static int attrs_16842752_5_at0;
        public static int attrs_2130903133_29_at1=1;
        public static int attrs_16842804_22_at17=17;
        public static int attrs_16842839_127_at46=46;
        public static int attrs_16842839_127_at98=98;
        public static int attrs_2130903541_9_at1=1;
        public static int attrs_16843165_12_at8=8;
        public static int attrs_16842754_23_at19=19;
        public static int attrs_16842804_29_at15=15;
        public static int attrs_16843044_14_at12=12;
        public static int attrs_16842752_5_at1=1;
        public static int attrs_2130903133_29_at2=2;
        /**
         * Defaults to 0 for attrs_16843036_6. Its entries equal those of attrs_16843036_6_again
         * position by position.
         */
        public static int attrs_16843036_6_at0;
        public static int attrs_16842804_22_at18=18;
        public static int attrs_16842839_127_at47=47;
        public static int attrs_16842839_127_at99=99;
        public static int attrs_2130903541_9_at2=2;
        public static int attrs_16843165_12_at9=9;
        public static int attrs_16842754_23_at20=20;
        public static int attrs_16842804_29_at16=16;
        public static int attrs_16843044_14_at13=13;
        public static int attrs_16842752_5_at2=2;
        public static int attrs_2130903133_29_at3=3;
        public static int attrs_16843036_6_at1=1;
        public static int attrs_16842804_22_at19=19;
        public static int attrs_16842839_127_at48=48;
        public static int attrs_16842839_127_at100=100;
        public static int attrs_2130903541_9_at3=3;
        public static int attrs_16843165_12_at10=10;
        public static int attrs_16842754_23_at21=21;
        public static int attrs_16842804_29_at17=17;
        public static int attrs_16842752_5_at3=3;
        public static int attrs_2130903133_29_at4=4;
        public static int attrs_16843036_6_at2=2;
        public static int attrs_16842804_22_at20=20;
        public static int attrs_16842839_127_at49=49;
        public static int attrs_16842839_127_at101=101;
        public static int attrs_2130903541_9_at4=4;
        public static int attrs_16843165_12_at11=11;
        public static int attrs_16842754_23_at22=22;
        public static int attrs_16842804_29_at18=18;
        /**
         * Defaults to 0 and picks 16842901. The last four entries of attrs_16842901_16 equal the
         * last four of attrs_16842804_22 (2130903673, 2130903682, 2130904269 and 2130904324), but
         * here they sit at positions 12 to 15 and there at 16, 17, 20 and 21.
         */
        public static int attrs_16842901_16_at0;
        public static int attrs_16842752_5_at4=4;
        public static int attrs_2130903133_29_at5=5;
        public static int attrs_16843036_6_at3=3;
        public static int attrs_16842804_22_at21=21;
        public static int attrs_16842839_127_at50=50;
        public static int attrs_16842839_127_at102=102;
        public static int attrs_2130903541_9_at5=5;
        public static int attrs_16842804_29_at19=19;
        public static int attrs_16842901_16_at1=1;
        public static int attrs_2130903133_29_at6=6;
        public static int attrs_16843036_6_at4=4;
        public static int attrs_16842839_127_at51=51;
        public static int attrs_16842839_127_at103=103;
        public static int attrs_2130903541_9_at6=6;
        /**
         * attrs_16843173_2 is {16843173, 16844052}. Its at0 and at1 fields match those of the
         * five-entry attrs_16843173_5 only at position 0.
         */
        public static int attrs_16843173_2_at0;
        public static int attrs_16842926_9_at0;
        public static int attrs_16842804_29_at20=20;
        public static int attrs_16842901_16_at2=2;
        public static int attrs_16842964_3_at0;
        public static int attrs_2130903133_29_at7=7;
        public static int attrs_16843036_6_at5=5;
        /**
         * Defaults to 0 and picks 16842839, the first entry of the 127-entry table. Its position
         * fields are the most numerous in this class, one for each of positions 0 to 126.
         */
        public static int attrs_16842839_127_at0;
        public static int attrs_16842839_127_at52=52;
        public static int attrs_16842839_127_at104=104;
        public static int attrs_2130903541_9_at7=7;
        public static int attrs_16843173_2_at1=1;
        public static int attrs_16842926_9_at1=1;
        public static int attrs_16842804_29_at21=21;
        public static int attrs_16842901_16_at3=3;
        public static int attrs_16842964_3_at1=1;
        public static int attrs_2130903133_29_at8=8;
        public static int attrs_16842839_127_at1=1;
        public static int attrs_16842839_127_at53=53;
        public static int attrs_16842839_127_at105=105;
        public static int attrs_2130903541_9_at8=8;
        public static int attrs_16842926_9_at2=2;
        public static int attrs_16842804_29_at22=22;
        public static int attrs_16842901_16_at4=4;
        public static int attrs_16842964_3_at2=2;
        public static int attrs_2130903133_29_at9=9;
        /**
         * attrs_16842960_2 is {16842960, 16843161}. Its position 1 equals the first entry of
         * attrs_16843161_4 and of attrs_16843161_1.
         */
        public static int attrs_16842960_2_at0;
        public static int attrs_16842839_127_at2=2;
        public static int attrs_16842839_127_at54=54;
        public static int attrs_16842839_127_at106=106;
        /**
         * Defaults to 0 and picks 16842927, which also opens attrs_16842927_30. The two arrays
         * differ from position 1 on: here it is 16842948, there 16843072.
         */
        public static int attrs_16842927_9_at0;
        public static int attrs_16842926_9_at3=3;
        public static int attrs_16842804_29_at23=23;
        public static int attrs_16842901_16_at5=5;
        public static int attrs_2130903133_29_at10=10;
        public static int attrs_16842960_2_at1=1;
        public static int attrs_16842839_127_at3=3;
        public static int attrs_16842839_127_at55=55;
        public static int attrs_16842839_127_at107=107;
        /**
         * Defaults to 0 and picks 2130903119, the first of eight ascending entries that end with
         * 2130904335 at position 7.
         */
        public static int attrs_2130903119_8_at0;
        public static int attrs_16842927_9_at1=1;
        public static int attrs_16842926_9_at4=4;
        public static int attrs_16842804_29_at24=24;
        public static int attrs_16842901_16_at6=6;
        /**
         * attrs_16842948_1 has one entry, 16842948. That is also position 0 of attrs_16842948_12
         * and position 1 of attrs_16842927_9.
         */
        public static int attrs_16842948_1_at0;
        public static int attrs_2130903133_29_at11=11;
        public static int attrs_16842839_127_at4=4;
        public static int attrs_16842839_127_at56=56;
        public static int attrs_16842839_127_at108=108;
        public static int attrs_2130903119_8_at1=1;
        public static int attrs_16842927_9_at2=2;
        public static int attrs_16842926_9_at5=5;
        public static int attrs_16842804_29_at25=25;
        public static int attrs_16842901_16_at7=7;
        public static int attrs_2130903133_29_at12=12;
        /**
         * Defaults to 0. attrs_16843161_4 is {16843161, 16843849, 16843850, 16843851}.
         */
        public static int attrs_16843161_4_at0;
        public static int attrs_16842839_127_at5=5;
        public static int attrs_16842839_127_at57=57;
        public static int attrs_16842839_127_at109=109;
        public static int attrs_2130903119_8_at2=2;
        public static int attrs_16842927_9_at3=3;
        public static int attrs_16842926_9_at6=6;
        public static int attrs_16842804_29_at26=26;
        public static int attrs_16842901_16_at8=8;
        /**
         * attrs_16842960_3 is {16842960, 16842994, 16842995}. It shares only its first entry with
         * attrs_16842960_2.
         */
        public static int attrs_16842960_3_at0;
        public static int attrs_2130903133_29_at13=13;
        public static int attrs_16843161_4_at1=1;
        public static int attrs_16842839_127_at6=6;
        public static int attrs_16842839_127_at58=58;
        public static int attrs_16842839_127_at110=110;
        public static int attrs_2130903119_8_at3=3;
        public static int attrs_16842927_9_at4=4;
        public static int attrs_16842926_9_at7=7;
        public static int attrs_16842804_29_at27=27;
        public static int attrs_16842901_16_at9=9;
        public static int attrs_16842960_3_at1=1;
        public static int attrs_2130903133_29_at14=14;
        public static int attrs_16843161_4_at2=2;
        public static int attrs_16842839_127_at7=7;
        public static int attrs_16842839_127_at59=59;
        public static int attrs_16842839_127_at111=111;
        public static int attrs_2130903119_8_at4=4;
        public static int attrs_16842927_9_at5=5;
        public static int attrs_16842926_9_at8=8;
        public static int attrs_16842804_29_at28=28;
        public static int attrs_16842901_16_at10=10;
        public static int attrs_16842960_3_at2=2;
        public static int attrs_2130903133_29_at15=15;
        public static int attrs_16843161_4_at3=3;
        public static int attrs_16842839_127_at8=8;
        public static int attrs_16842839_127_at60=60;
        public static int attrs_16842839_127_at112=112;
        public static int attrs_2130903119_8_at5=5;
        public static int attrs_16842927_9_at6=6;
        public static int attrs_16842901_16_at11=11;
        public static int attrs_2130903133_29_at16=16;
        public static int attrs_16842839_127_at9=9;
        public static int attrs_16842839_127_at61=61;
        public static int attrs_16842839_127_at113=113;
        public static int attrs_2130903119_8_at6=6;
        public static int attrs_16842927_9_at7=7;
        /**
         * Defaults to 0 and picks 16843126. The same number is position 1 of attrs_16842930_5,
         * which is read through attrs_16842930_5_at1.
         */
        public static int attrs_16843126_3_at0;
        public static int attrs_16842930_5_at0;
        public static int attrs_16842901_16_at12=12;
        /**
         * Defaults to 0. attrs_2130903541_7 holds the seven numbers 2130903541 to 2130903548
         * except 2130903544, so positions 3 to 6 read 2130903545 to 2130903548.
         */
        public static int attrs_2130903541_7_at0;
        public static int attrs_2130903133_29_at17=17;
        public static int attrs_16842839_127_at10=10;
        public static int attrs_16842839_127_at62=62;
        public static int attrs_16842839_127_at114=114;
        public static int attrs_2130903119_8_at7=7;
        public static int attrs_16842927_9_at8=8;
        public static int attrs_16843126_3_at1=1;
        public static int attrs_16842930_5_at1=1;
        public static int attrs_16842901_16_at13=13;
        public static int attrs_2130903541_7_at1=1;
        public static int attrs_2130903133_29_at18=18;
        /**
         * Defaults to 0 and picks 16843033. The array's other three entries are 2130904192,
         * 2130904360 and 2130904361.
         */
        public static int attrs_16843033_4_at0;
        public static int attrs_16842839_127_at11=11;
        public static int attrs_16842839_127_at63=63;
        public static int attrs_16842839_127_at115=115;
        public static int attrs_16843126_3_at2=2;
        public static int attrs_16842930_5_at2=2;
        public static int attrs_16842901_16_at14=14;
        public static int attrs_2130903541_7_at2=2;
        public static int attrs_2130903133_29_at19=19;
        public static int attrs_16843033_4_at1=1;
        public static int attrs_16842839_127_at12=12;
        public static int attrs_16842839_127_at64=64;
        public static int attrs_16842839_127_at116=116;
        public static int attrs_2130903674_7_at0;
        /**
         * Defaults to 0. attrs_16842931_4 extends the one-entry attrs_16842931_1 with 16842996,
         * 16842997 and 16843137.
         */
        public static int attrs_16842931_4_at0;
        public static int attrs_16842930_5_at3=3;
        public static int attrs_16842901_16_at15=15;
        public static int attrs_2130903541_7_at3=3;
        public static int attrs_2130903133_29_at20=20;
        public static int attrs_16843033_4_at2=2;
        public static int attrs_16842839_127_at13=13;
        public static int attrs_16842839_127_at65=65;
        public static int attrs_16842839_127_at117=117;
        public static int attrs_2130903674_7_at1=1;
        public static int attrs_16842931_4_at1=1;
        /**
         * attrs_2130904202_1 has one entry, so position 0 is its only valid index. Any other value
         * stored here would throw ArrayIndexOutOfBoundsException when used.
         */
        public static int attrs_2130904202_1_at0;
        public static int attrs_16842930_5_at4=4;
        public static int attrs_2130903541_7_at4=4;
        public static int attrs_2130903133_29_at21=21;
        public static int attrs_16843033_4_at3=3;
        public static int attrs_16842839_127_at14=14;
        public static int attrs_16842839_127_at66=66;
        public static int attrs_16842839_127_at118=118;
        public static int attrs_2130903674_7_at2=2;
        public static int attrs_16842931_4_at2=2;
        /**
         * Defaults to 0. With at1 to at29, it covers all 30 positions of attrs_16842927_30.
         */
        public static int attrs_16842927_30_at0;
        public static int attrs_2130903541_7_at5=5;
        public static int attrs_2130903133_29_at22=22;
        public static int attrs_16842839_127_at15=15;
        public static int attrs_16842839_127_at67=67;
        public static int attrs_16842839_127_at119=119;
        public static int attrs_2130903674_7_at3=3;
        public static int attrs_16842931_4_at3=3;
        /**
         * attrs_2130904053_2 is {2130904053, 2130904060}, and this field reads its first entry.
         */
        public static int attrs_2130904053_2_at0;
        public static int attrs_2130903514_9_at0;
        public static int attrs_16842927_30_at1=1;
        public static int attrs_2130903541_7_at6=6;
        public static int attrs_2130903133_29_at23=23;
        /**
         * Defaults to 0 and picks 16843074. The same number is position 2 of attrs_16843044_14.
         */
        public static int attrs_16843074_4_at0;
        public static int attrs_16842839_127_at16=16;
        public static int attrs_16842839_127_at68=68;
        public static int attrs_16842839_127_at120=120;
        public static int attrs_2130903674_7_at4=4;
        public static int attrs_2130904053_2_at1=1;
        public static int attrs_2130903514_9_at1=1;
        public static int attrs_16842927_30_at2=2;
        public static int attrs_2130903133_29_at24=24;
        public static int attrs_16843074_4_at1=1;
        public static int attrs_16842839_127_at17=17;
        public static int attrs_16842839_127_at69=69;
        public static int attrs_16842839_127_at121=121;
        public static int attrs_2130903674_7_at5=5;
        /**
         * Defaults to 0. Together with at1, it covers both entries of attrs_16843436_2.
         */
        public static int attrs_16843436_2_at0;
        public static int attrs_2130903514_9_at2=2;
        public static int attrs_16842927_30_at3=3;
        /**
         * Like every array in this class, this one lists its numbers in strictly ascending order
         * with no repeats. An insertion must therefore keep that order and shift the position
         * fields of every later entry. Worked number: 2130904086 is position 22 here, position 17
         * of attrs_16842927_30 and position 4 of attrs_16842930_5.
         */
        public static int[] attrs_2130903133_29={2130903133, 2130903140, 2130903141, 2130903424, 2130903425, 2130903426, 2130903427,
                2130903428, 2130903429, 2130903510, 2130903531, 2130903532, 2130903575, 2130903695, 2130903703,
                2130903709, 2130903710, 2130903714, 2130903733, 2130903756, 2130903881, 2130904035, 2130904086,
                2130904094, 2130904095, 2130904223, 2130904227, 2130904363, 2130904377};
        /**
         * A one-element array holding 16842931. Since the field is public and not final, both the
         * array reference and its single element can be replaced by any code.
         */
        public static int[] attrs_16842931_1={16842931};
        public static int[] attrs_16843071_1={16843071};
        /**
         * A zero-length array: indexing it with any position, even 0, throws
         * ArrayIndexOutOfBoundsException, and iterating over it does nothing. No position field
         * refers to it.
         */
        public static int[] attrs_empty=new int[0];
        /**
         * Six ascending entries that share 2130903133 and 2130903140 with the start of
         * attrs_2130903133_29. Its 2130903339 has no counterpart in that larger array.
         */
        public static int[] attrs_2130903133_6={2130903133, 2130903140, 2130903339, 2130903695, 2130904227, 2130904377};
        public static int[] attrs_2130903602_2={2130903602, 2130903739};
        /**
         * Eight entries mixing the two number ranges that appear across these arrays. The smaller
         * 16842994 comes first and the 2130903xxx and 2130904xxx values follow, as ascending order
         * requires.
         */
        public static int[] attrs_16842994_8={16842994, 2130903250, 2130903253, 2130903870, 2130903871, 2130904030, 2130904165,
                2130904173};
        /**
         * Entries 16843036, 16843156, 16843157, 16843158, 16843532 and 16843533. A separate
         * initializer below builds an array with the same entries.
         */
        public static int[] attrs_16843036_6={16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] attrs_16842960_2={16842960, 16843161};
        public static int[] attrs_16843161_4={16843161, 16843849, 16843850, 16843851};
        /**
         * A second zero-length array. Each array initializer creates its own object, so this one
         * and attrs_empty compare unequal with == but equal under Arrays.equals.
         */
        public static int[] attrs_empty_again=new int[0];
        public static int[] attrs_16843033_4={16843033, 2130904192, 2130904360, 2130904361};
        public static int[] attrs_16843074_4={16843074, 2130904351, 2130904352, 2130904353};
        /**
         * The seven-entry member of the three arrays that start with 16842804. Every one of its
         * entries is below 2130000000, unlike the 22- and 29-entry arrays.
         */
        public static int[] attrs_16842804_7={16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * Twenty-two ascending entries. Positions 1 to 5 are the consecutive run 2130903126 to
         * 2130903130, and positions 6 to 13 run from 2130903554 to 2130903562, skipping
         * 2130903558.
         */
        public static int[] attrs_16842804_22={16842804, 2130903126, 2130903127, 2130903128, 2130903129, 2130903130, 2130903554,
                2130903555, 2130903556, 2130903557, 2130903559, 2130903560, 2130903561, 2130903562, 2130903579,
                2130903635, 2130903673, 2130903682, 2130903784, 2130903863, 2130904269, 2130904324};
        /**
         * The largest table, with 127 entries at positions 0 to 126. It is also the table most
         * tied to AttrIds: for example, id_2130903069 is position 27 and id_2130904443 is position
         * 126. Any edit in the middle shifts every later entry, and so every later at-field must
         * change too.
         */
        public static int[] attrs_16842839_127={16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
                2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054,
                2130903056, 2130903057, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
                2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
                2130903073, 2130903074, 2130903075, 2130903080, 2130903085, 2130903086, 2130903087, 2130903088,
                2130903124, 2130903223, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903255,
                2130903256, 2130903282, 2130903293, 2130903352, 2130903353, 2130903354, 2130903356, 2130903357,
                2130903358, 2130903359, 2130903384, 2130903386, 2130903408, 2130903439, 2130903528, 2130903529,
                2130903530, 2130903534, 2130903539, 2130903567, 2130903568, 2130903572, 2130903573, 2130903574,
                2130903709, 2130903727, 2130903866, 2130903867, 2130903868, 2130903869, 2130903872, 2130903873,
                2130903874, 2130903875, 2130903876, 2130903877, 2130903878, 2130903879, 2130903880, 2130904063,
                2130904064, 2130904065, 2130904085, 2130904087, 2130904103, 2130904105, 2130904106, 2130904107,
                2130904132, 2130904133, 2130904134, 2130904135, 2130904184, 2130904185, 2130904234, 2130904292,
                2130904294, 2130904295, 2130904296, 2130904298, 2130904299, 2130904300, 2130904301, 2130904312,
                2130904313, 2130904380, 2130904381, 2130904383, 2130904384, 2130904420, 2130904434, 2130904435,
                2130904436, 2130904437, 2130904438, 2130904439, 2130904440, 2130904441, 2130904442, 2130904443};
        /**
         * A one-entry array holding 2130903089, which is also position 39 of attrs_16842839_127.
         */
        public static int[] attrs_2130903089_1={2130903089};
        public static int[] attrs_2130904102_2={2130904102, 2130904156};
        public static int[] attrs_16843016_4={16843016, 2130903279, 2130903280, 2130903281};
        public static int[] attrs_16843173_5={16843173, 16843551, 16844359, 2130903090, 2130903779};
        public static int[] attrs_16843015_4={16843015, 2130903247, 2130903257, 2130903258};
        /**
         * Nine entries that open with six of the seven numbers 2130903541 to 2130903547
         * (2130903547 itself is missing). They then add 2130903549, 2130904096 and 2130904136.
         */
        public static int[] attrs_2130903541_9={2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903549,
                2130904096, 2130904136};
        /**
         * Eight ascending entries. The same value 2130903558 is position 4 here and has no place
         * in attrs_16842804_22, which skips it.
         */
        public static int[] attrs_2130903119_8={2130903119, 2130903120, 2130903161, 2130903351, 2130903558, 2130903688, 2130904183,
                2130904335};
        public static int[] attrs_2130903674_7={2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680};
        /**
         * Ten entries: five below 2130000000 at positions 0 to 4, then 2130903672, 2130903681,
         * 2130903682, 2130903683 and 2130904412 at positions 5 to 9.
         */
        public static int[] attrs_16844082_10={16844082, 16844083, 16844095, 16844143, 16844144, 2130903672, 2130903681, 2130903682,
                2130903683, 2130904412};
        /**
         * {16842755, 16842960, 16842961}: the middle entry is the one that attrs_16842755_2 leaves
         * out.
         */
        public static int[] attrs_16842755_3={16842755, 16842960, 16842961};
        public static int[] attrs_16842755_2={16842755, 16842961};
        /**
         * Twelve entries, all below 2130000000. Positions 8 to 11 hold the consecutive run
         * 16844048 to 16844051.
         */
        public static int[] attrs_16843165_12={16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static int[] attrs_16843173_2={16843173, 16844052};
        /**
         * Nine entries. 16842948 at position 1 links it to attrs_16842948_12 and attrs_16842948_1,
         * and 2130903532 at position 5 is also position 11 of attrs_2130903133_29.
         */
        public static int[] attrs_16842927_9={16842927, 16842948, 16843046, 16843047, 16843048, 2130903532, 2130903537, 2130903968,
                2130904161};
        public static int[] attrs_16842931_4={16842931, 16842996, 16842997, 16843137};
        public static int[] attrs_16843436_2={16843436, 16843437};
        public static int[] attrs_16842766_6={16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Twenty-three entries. Positions 0 to 12 are below 2130000000 and positions 13 to 22 are
         * at or above 2130903055. So attrs_16842754_23_at13 selects the first value from the
         * higher range.
         */
        public static int[] attrs_16842754_23={16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903076, 2130903078, 2130903091,
                2130903423, 2130903720, 2130903721, 2130904042, 2130904159, 2130904386};
        /**
         * Nine entries. The run 16843052 to 16843057 fills positions 1 to 6, and 2130904092 and
         * 2130904217 fill positions 7 and 8.
         */
        public static int[] attrs_16842926_9={16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904092,
                2130904217};
        public static int[] attrs_16843126_3={16843126, 16843465, 2130904051};
        public static int[] attrs_2130904202_1={2130904202};
        public static int[] attrs_2130904053_2={2130904053, 2130904060};
        /**
         * Twelve entries. Positions 3 to 7 are the consecutive run 2130903630 to 2130903634.
         */
        public static int[] attrs_16842948_12={16842948, 16842987, 16842993, 2130903630, 2130903631, 2130903632, 2130903633,
                2130903634, 2130903789, 2130904118, 2130904182, 2130904193};
        /**
         * Twenty-nine entries, the longest of the three arrays that start with 16842804. Positions
         * 7 and 8 hold 2130903109 and 2130903110, numbers that no AttrIds field carries.
         */
        public static int[] attrs_16842804_29={16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903109,
                2130903110, 2130903125, 2130903132, 2130903142, 2130903332, 2130903413, 2130903522, 2130903690,
                2130903694, 2130903702, 2130903722, 2130903786, 2130904100, 2130904101, 2130904129, 2130904130,
                2130904131, 2130904222, 2130904231, 2130904415, 2130904426};
        /**
         * Five entries. 16843126 at position 1 is the first entry of attrs_16843126_3, and
         * 2130904086 at position 4 also appears in attrs_2130903133_29 and attrs_16842927_30.
         */
        public static int[] attrs_16842930_5={16842930, 16843126, 16843131, 16843362, 2130904086};
        /**
         * Nine entries. Dropping the leading 2130903514 and the trailing 2130904214 leaves exactly
         * attrs_2130903541_7, so every shared value sits one position later here than there.
         */
        public static int[] attrs_2130903514_9={2130903514, 2130903541, 2130903542, 2130903543, 2130903545, 2130903546, 2130903547,
                2130903548, 2130904214};
        /**
         * Its entries equal attrs_16843036_6 position by position, but it is a distinct array.
         * Writing to an element of one leaves the other unchanged.
         */
        public static int[] attrs_16843036_6_again={16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] attrs_16843161_1={16843161};
        /**
         * Fourteen entries. 16843074 at position 2 is the first entry of attrs_16843074_4, so
         * attrs_16843044_14_at2 and attrs_16843074_4_at0 select the same number.
         */
        public static int[] attrs_16843044_14={16843044, 16843045, 16843074, 2130904164, 2130904186, 2130904232, 2130904233,
                2130904235, 2130904345, 2130904346, 2130904347, 2130904391, 2130904401, 2130904402};
        /**
         * Sixteen entries. Positions 0 to 5 hold 16842901 to 16842907 except 16842905, so position
         * 4 is 16842906.
         */
        public static int[] attrs_16842901_16={16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130903673, 2130903682, 2130904269, 2130904324};
        /**
         * Thirty entries at positions 0 to 29. Positions 5 to 10 are the run 2130903424 to
         * 2130903429, which also fills positions 3 to 8 of attrs_2130903133_29.
         */
        public static int[] attrs_16842927_30={16842927, 16843072, 2130903248, 2130903340, 2130903341, 2130903424, 2130903425,
                2130903426, 2130903427, 2130903428, 2130903429, 2130903881, 2130903883, 2130903960, 2130903969,
                2130904032, 2130904033, 2130904086, 2130904223, 2130904225, 2130904226, 2130904363, 2130904367,
                2130904368, 2130904369, 2130904370, 2130904371, 2130904372, 2130904374, 2130904375};
        /**
         * Five entries. The first two, 16842752 and 16842970, fall below 2130000000; the last
         * three are 2130904055, 2130904058 and 2130904334.
         */
        public static int[] attrs_16842752_5={16842752, 16842970, 2130904055, 2130904058, 2130904334};
        /**
         * Three entries: 16842964 and then 2130903142 and 2130903143. The value 2130903142 is also
         * position 11 of attrs_16842804_29.
         */
        public static int[] attrs_16842964_3={16842964, 2130903142, 2130903143};
        public static int[] attrs_16842948_1={16842948};
        /**
         * {16842960, 16842994, 16842995}. Its position 1 equals the first entry of
         * attrs_16842994_8.
         */
        public static int[] attrs_16842960_3={16842960, 16842994, 16842995};
        /**
         * Seven ascending entries, the last table declared. It is read through
         * attrs_2130903541_7_at0 to at6, and those fields must be kept in step with any change to
         * this list.
         */
        public static int[] attrs_2130903541_7={2130903541, 2130903542, 2130903543, 2130903545, 2130903546, 2130903547, 2130903548};
    }
}
