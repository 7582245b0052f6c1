package com.obvavo.contact.elbelio;

/**
 * Resource type definition class
 */
public final class R$styleable {

    /**
     * Attribute keys for attrsGroup1
     */
    public static final int[] attrsGroup1 = new int[] {
        2130970193, 2130970194, 2130970195, 2130970196, 2130970678, 2130970695, 2130971182,
            2130971183, 2130971191, 2130971427
    };

    /**
     * Attribute keys for attrsGroup2
     */
    public static final int[] attrsGroup2 = new int[] {
        16843119, 16843120,
            16843666, 16843667,
    };

    /**
     * Attribute keys for attrsGroup3
     */
    public static final int[] attrsGroup3 = new int[] {
        2130971141, 2130971142, 2130971143, 2130971144, 2130971145, 2130971146, 2130971147,
    };

    /**
     * Attribute keys for attrsGroup4
     */
    public static final int[] attrsGroup4 = new int[] {
        2130970698, 2130970780, 2130971090,
    };

    /**
     * Attribute keys for attrsGroup5
     */
    public static final int[] attrsGroup5 = new int[] {
        2130970287, 2130970290, 2130970862, 2130970865, 2130971422,
    };

    /**
     * Attribute keys for attrsGroup6
     */
    public static final int[] attrsGroup6 = new int[] {
        2130971265, 2130971266, 2130971267, 2130971268, 2130971269, 2130971270, 2130971271,
            2130971272, 2130971273, 2130971274, 2130971275, 2130971276, 2130971277, 2130971278, 2130971279, 2130971280,
            2130971281, 2130971282, 2130971283, 2130971284, 2130971285, 2130971287, 2130971289, 2130971290, 2130971292,
            2130971293, 2130971295,
    };

    /**
     * Attribute keys for attrsGroup7
     */
    public static final int[] attrsGroup7 = new int[] {
        2130971481, 2130971482, 2130971483, 2130971484, 2130971485, 2130971486, 2130971487,
    };

}
