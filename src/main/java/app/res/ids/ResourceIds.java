/*
 * Groups integer resource identifiers in nested holder classes, one per resource kind, each with
 * numbered static int fields. StyleableIds pairs attribute arrays with position fields, so an
 * entry is read as array[index]; many array entries repeat values declared in AttrIds. All fields
 * are public and static but not final, so they are read at run time rather than folded in as
 * constants.
 */
package app.res.ids;

public final class ResourceIds {
  /**
   * Attribute ids; most reappear as entries of the StyleableIds arrays, for example attr13 and
   * attr20 together make up compoundAttrs.
   */
  public static final class AttrIds {
    public static int attr1 = 2130903090;

    public static int attr2 = 2130903440;

    public static int attr3 = 2130903672;

    public static int attr4 = 2130903674;

    public static int attr5 = 2130903675;

    public static int attr6 = 2130903676;

    public static int attr7 = 2130903677;

    public static int attr8 = 2130903678;

    public static int attr9 = 2130903679;

    public static int attr10 = 2130903681;

    public static int attr11 = 2130903682;

    public static int attr12 = 2130903683;

    public static int attr13 = 2130903778;

    public static int attr14 = 2130903790;

    public static int attr15 = 2130903791;

    public static int attr16 = 2130903792;

    public static int attr17 = 2130903841;

    public static int attr18 = 2130903851;

    public static int attr19 = 2130903852;

    public static int attr20 = 2130904211;

    public static int attr21 = 2130904412;
  }

  /**
   * Boolean resource ids, read by field name.
   */
  public static final class BoolIds {
    public static int bool1 = 2131034922;

    public static int bool2 = 2131034923;

    public static int bool3 = 2131034939;

    public static int bool4 = 2131034959;
  }

  /**
   * String resource ids; string1 to string7 and string8 to string22 are each consecutive runs.
   */
  public static final class StringIds {
    public static int string1 = 2131099739;

    public static int string2 = 2131099740;

    public static int string3 = 2131099741;

    public static int string4 = 2131099742;

    public static int string5 = 2131099743;

    public static int string6 = 2131099744;

    public static int string7 = 2131099745;

    public static int string8 = 2131100512;

    public static int string9 = 2131100513;

    public static int string10 = 2131100514;

    public static int string11 = 2131100515;

    public static int string12 = 2131100516;

    public static int string13 = 2131100517;

    public static int string14 = 2131100518;

    public static int string15 = 2131100519;

    public static int string16 = 2131100520;

    public static int string17 = 2131100521;

    public static int string18 = 2131100522;

    public static int string19 = 2131100523;

    public static int string20 = 2131100524;

    public static int string21 = 2131100525;

    public static int string22 = 2131100526;
  }

  /**
   * Dimension ids, consecutive except for a gap between dimen8 and dimen9.
   */
  public static final class DimenIds {
    public static int dimen1 = 2131165944;

    public static int dimen2 = 2131165945;

    public static int dimen3 = 2131165946;

    public static int dimen4 = 2131165947;

    public static int dimen5 = 2131165948;

    public static int dimen6 = 2131165949;

    public static int dimen7 = 2131165950;

    public static int dimen8 = 2131165951;

    public static int dimen9 = 2131165953;

    public static int dimen10 = 2131165954;

    public static int dimen11 = 2131165955;

    public static int dimen12 = 2131165956;
  }

  /**
   * View ids, in ascending order.
   */
  public static final class ViewIds {
    public static int view1 = 2131296318;

    public static int view2 = 2131296320;

    public static int view3 = 2131296321;

    public static int view4 = 2131296327;

    public static int view5 = 2131296328;

    public static int view6 = 2131296360;

    public static int view7 = 2131296379;

    public static int view8 = 2131296383;

    public static int view9 = 2131296492;

    public static int view10 = 2131296587;

    public static int view11 = 2131296610;

    public static int view12 = 2131296648;

    public static int view13 = 2131296649;

    public static int view14 = 2131296718;

    public static int view15 = 2131296722;

    public static int view16 = 2131296741;

    public static int view17 = 2131296745;

    public static int view18 = 2131296746;

    public static int view19 = 2131296875;

    public static int view20 = 2131296876;

    public static int view21 = 2131296878;

    public static int view22 = 2131296879;

    public static int view23 = 2131296880;

    public static int view24 = 2131296962;

    public static int view25 = 2131296964;

    public static int view26 = 2131296965;

    public static int view27 = 2131297042;

    public static int view28 = 2131297071;

    public static int view29 = 2131297072;

    public static int view30 = 2131297073;

    public static int view31 = 2131297075;

    public static int view32 = 2131297076;

    public static int view33 = 2131297092;

    public static int view34 = 2131297094;

    public static int view35 = 2131297099;
  }

  /**
   * Single layout id.
   */
  public static final class LayoutIds {
    public static int layout1 = 2131361865;
  }

  public static final class DrawableIds {
    public static int drawable1 = 2131493088;

    public static int drawable2 = 2131493089;

    public static int drawable3 = 2131493096;

    public static int drawable4 = 2131493097;

    public static int drawable5 = 2131493101;

    public static int drawable6 = 2131493102;
  }

  public static final class MipmapIds {
    public static int mipmap1 = 2131886593;
  }

  /**
   * Style ids, in ascending order.
   */
  public static final class StyleIds {
    public static int style1 = 2131952114;

    public static int style2 = 2131952115;

    public static int style3 = 2131952117;

    public static int style4 = 2131952120;

    public static int style5 = 2131952122;

    public static int style6 = 2131952513;

    public static int style7 = 2131952514;

    public static int style8 = 2131952815;
  }

  // Each attribute array is followed by the indices into it.
  public static final class StyleableIds {
    /**
     * Five ascending entries; the index fields that follow cover positions 0 to 4, and position 3
     * holds the same value as AttrIds.attr1.
     */
    public static int[] viewAttrs = {16843173, 16843551, 16844359, 2130903090, 2130903779};

    /**
     * Has no initializer, so Java sets it to 0, the first position of viewAttrs.
     */
    public static int styleableA;

    public static int styleableIndex1 = 1;

    public static int styleableIndex2 = 2;

    public static int styleableIndex3 = 3;

    public static int styleableIndex4 = 4;

    /**
     * Holds attr13 then attr20, so styleableIndex5 (0) selects attr13 and styleableIndex6 (1)
     * selects attr20.
     */
    public static int[] compoundAttrs = {2130903778, 2130904211};

    /**
     * Defaults to 0.
     */
    public static int styleableIndex5;

    public static int styleableIndex6 = 1;

    /**
     * Position 0 matches no AttrIds field; positions 1 to 6, reached through styleableIndex8 to
     * styleableIndex13, hold attr14 to attr19 in order. For example textAttrs[styleableIndex8] is
     * textAttrs[1], equal to attr14.
     */
    public static int[] textAttrs = {16842931, 2130903790, 2130903791, 2130903792, 2130903841, 2130903851,
        2130903852};

    /**
     * Defaults to 0, the first position of textAttrs.
     */
    public static int styleableIndex7;

    public static int styleableIndex8 = 1;

    public static int styleableIndex9 = 2;

    public static int styleableIndex10 = 3;

    public static int styleableIndex11 = 4;

    public static int styleableIndex12 = 5;

    public static int styleableIndex13 = 6;

    /**
     * Positions 0 to 5 hold attr4 to attr9 in order; the last entry has no AttrIds field.
     * styleableIndex14 to styleableIndex20 cover positions 0 to 6.
     */
    public static int[] rangeAttrs = {2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679,
        2130903680};

    /**
     * Defaults to 0.
     */
    public static int styleableIndex14;

    public static int styleableIndex15 = 1;

    public static int styleableIndex16 = 2;

    public static int styleableIndex17 = 3;

    public static int styleableIndex18 = 4;

    public static int styleableIndex19 = 5;

    public static int styleableIndex20 = 6;

    /**
     * Ten ascending entries: positions 5 to 9 hold attr3, attr10, attr11, attr12 and attr21,
     * reached through styleableIndex26 to styleableIndex30.
     */
    public static int[] progressAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903672, 2130903681,
        2130903682, 2130903683, 2130904412};

    /**
     * Defaults to 0, so styleableIndex21 to styleableIndex30 span 0 to 9.
     */
    public static int styleableIndex21;

    public static int styleableIndex22 = 1;

    public static int styleableIndex23 = 2;

    public static int styleableIndex24 = 3;

    public static int styleableIndex25 = 4;

    public static int styleableIndex26 = 5;

    public static int styleableIndex27 = 6;

    public static int styleableIndex28 = 7;

    public static int styleableIndex29 = 8;

    public static int styleableIndex30 = 9;

    /**
     * Twelve entries, none of them from AttrIds; styleableIndex31 (0) through styleableIndex42
     * (11) address them.
     */
    public static int[] gradientAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
        16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Defaults to 0.
     */
    public static int styleableIndex31;

    public static int styleableIndex32 = 1;

    public static int styleableIndex33 = 2;

    public static int styleableIndex34 = 3;

    public static int styleableIndex35 = 4;

    public static int styleableIndex36 = 5;

    public static int styleableIndex37 = 6;

    public static int styleableIndex38 = 7;

    public static int styleableIndex39 = 8;

    public static int styleableIndex40 = 9;

    public static int styleableIndex41 = 10;

    public static int styleableIndex42 = 11;

    /**
     * Two entries; styleableIndex43 defaults to 0 and styleableIndex44 is 1.
     */
    public static int[] bubbleAttrs = {16843173, 16844052};

    public static int styleableIndex43;

    public static int styleableIndex44 = 1;
  }
}
