/*
 * Integer constants, one per named drawable entry, grouped by name prefix: team and country flags
 * for several sports and competitions, call answer and decline icons, and notification
 * backgrounds. The class has no methods and no mutable state, and callers read the fields directly
 * by name. Each field is a static final int set from a literal, which makes it a compile-time
 * constant that the Java compiler copies into every class that references it, so a changed value
 * reaches callers only once they are recompiled too. Within each group the values rise by one in
 * the alphabetical order of the names, and the groups follow one another in that same order.
 */
package com.sylavel.api.sports;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java gives it a
 * default public one, but an instance would carry nothing because every field is static. Because
 * all 469 fields are constant ints, they can serve as case labels in a switch, and such a switch
 * compiles only while the values stay distinct.
 */
public final class R$drawable {
    /**
     * Opens a run of 450 flag constants with no gaps, from 2131231399 up to flag_soo_qld at
     * 2131231848: 2131231848 minus 2131231399 plus one gives 450, one value per field. The AFL
     * group fills the first 18 of them and ends at flag_afl_west_coast with 2131231416.
     */
    public static final int flag_afl_adelaide = 2131231399;
    public static final int flag_afl_brisbane = 2131231400;
    public static final int flag_afl_bulldogs = 2131231401;
    public static final int flag_afl_carlton = 2131231402;
    public static final int flag_afl_collingwood = 2131231403;
    public static final int flag_afl_essendon = 2131231404;
    public static final int flag_afl_fremantle = 2131231405;
    public static final int flag_afl_geelong = 2131231406;
    public static final int flag_afl_gold_coast = 2131231407;
    public static final int flag_afl_gws = 2131231408;
    public static final int flag_afl_hawthorn = 2131231409;
    public static final int flag_afl_melbourne = 2131231410;
    public static final int flag_afl_north_melbourne = 2131231411;
    public static final int flag_afl_port_adelaide = 2131231412;
    public static final int flag_afl_richmond = 2131231413;
    public static final int flag_afl_st_kilda = 2131231414;
    public static final int flag_afl_sydney = 2131231415;
    public static final int flag_afl_west_coast = 2131231416;
    /**
     * The five commgame entries carry on directly after the AFL group, from 2131231417 to
     * 2131231421. They sit here because "commgame" sorts after "afl" and before "cricket".
     */
    public static final int flag_commgame_england = 2131231417;
    public static final int flag_commgame_isle_man = 2131231418;
    public static final int flag_commgame_northern_ireland = 2131231419;
    public static final int flag_commgame_scotland = 2131231420;
    public static final int flag_commgame_wales = 2131231421;
    /**
     * Opens the cricket group of 54 values, from 2131231422 to flag_cricket_zim at 2131231475.
     * Names with and without the mc_ part are separate constants: flag_cricket_heat is 2131231427
     * but flag_cricket_mc_heat is 2131231436. Picking the wrong one still compiles and yields a
     * different valid number, so a mix-up shows only at run time.
     */
    public static final int flag_cricket_afg = 2131231422;
    public static final int flag_cricket_aus = 2131231423;
    public static final int flag_cricket_dd = 2131231424;
    public static final int flag_cricket_eng = 2131231425;
    public static final int flag_cricket_gl = 2131231426;
    public static final int flag_cricket_heat = 2131231427;
    public static final int flag_cricket_hurricanes = 2131231428;
    public static final int flag_cricket_ind = 2131231429;
    public static final int flag_cricket_irl = 2131231430;
    public static final int flag_cricket_kkr = 2131231431;
    public static final int flag_cricket_kxi = 2131231432;
    /**
     * The 19 mc_ entries, 2131231433 through 2131231451, fall inside the cricket run rather than
     * after it, because "mc_" sorts after "kxi" and before "mi".
     */
    public static final int flag_cricket_mc_australia = 2131231433;
    public static final int flag_cricket_mc_bangladesh = 2131231434;
    public static final int flag_cricket_mc_england = 2131231435;
    public static final int flag_cricket_mc_heat = 2131231436;
    public static final int flag_cricket_mc_hurricanes = 2131231437;
    public static final int flag_cricket_mc_india = 2131231438;
    public static final int flag_cricket_mc_nepal = 2131231439;
    public static final int flag_cricket_mc_new_zealand = 2131231440;
    public static final int flag_cricket_mc_pakistan = 2131231441;
    public static final int flag_cricket_mc_renegades = 2131231442;
    public static final int flag_cricket_mc_scorchers = 2131231443;
    public static final int flag_cricket_mc_sixers = 2131231444;
    public static final int flag_cricket_mc_south_africa = 2131231445;
    public static final int flag_cricket_mc_sri_lanka = 2131231446;
    public static final int flag_cricket_mc_stars = 2131231447;
    public static final int flag_cricket_mc_strikers = 2131231448;
    public static final int flag_cricket_mc_thunder = 2131231449;
    public static final int flag_cricket_mc_west_indies = 2131231450;
    public static final int flag_cricket_mc_zimbabwe = 2131231451;
    /**
     * The values pick up one above the last mc_ entry: flag_cricket_mc_zimbabwe is 2131231451, so
     * flag_cricket_mi is 2131231452. The run continues without a break into the state and team
     * names that follow.
     */
    public static final int flag_cricket_mi = 2131231452;
    public static final int flag_cricket_nsw = 2131231453;
    public static final int flag_cricket_nzl = 2131231454;
    public static final int flag_cricket_pak = 2131231455;
    public static final int flag_cricket_qld = 2131231456;
    public static final int flag_cricket_rcb = 2131231457;
    public static final int flag_cricket_renegades = 2131231458;
    public static final int flag_cricket_rps = 2131231459;
    public static final int flag_cricket_rsa = 2131231460;
    public static final int flag_cricket_sa = 2131231461;
    public static final int flag_cricket_sco = 2131231462;
    public static final int flag_cricket_scorchers = 2131231463;
    public static final int flag_cricket_sh = 2131231464;
    public static final int flag_cricket_sixers = 2131231465;
    public static final int flag_cricket_sri = 2131231466;
    public static final int flag_cricket_stars = 2131231467;
    public static final int flag_cricket_strikers = 2131231468;
    public static final int flag_cricket_tas = 2131231469;
    public static final int flag_cricket_thunder = 2131231470;
    public static final int flag_cricket_uae = 2131231471;
    public static final int flag_cricket_vic = 2131231472;
    public static final int flag_cricket_wa = 2131231473;
    public static final int flag_cricket_wi = 2131231474;
    public static final int flag_cricket_zim = 2131231475;
    /**
     * flag_default sits alone between the cricket and football groups because "default" sorts
     * after "cricket" and before "football". Its value is one above flag_cricket_zim. Nothing in
     * this class links it to any other constant.
     */
    public static final int flag_default = 2131231476;
    /**
     * Opens the football group of 130 values, from 2131231477 to flag_football_zsp at 2131231606.
     * It holds the epl_ and eur_ subgroups, which are placed by the alphabetical order of their
     * names within it.
     */
    public static final int flag_football_adl = 2131231477;
    public static final int flag_football_ain = 2131231478;
    public static final int flag_football_aln = 2131231479;
    public static final int flag_football_amd = 2131231480;
    public static final int flag_football_an = 2131231481;
    /**
     * flag_football_ars (2131231482) and flag_football_epl_ars (2131231503) are distinct values.
     * The same holds for the che, mci, mun and bur pairs, so dropping or adding the epl_ part
     * selects a different constant without any compile error.
     */
    public static final int flag_football_ars = 2131231482;
    public static final int flag_football_asn = 2131231483;
    public static final int flag_football_aston_villa = 2131231484;
    public static final int flag_football_bar = 2131231485;
    public static final int flag_football_bat = 2131231486;
    public static final int flag_football_bay = 2131231487;
    public static final int flag_football_ben = 2131231488;
    public static final int flag_football_bin = 2131231489;
    public static final int flag_football_blv = 2131231490;
    public static final int flag_football_bmg = 2131231491;
    public static final int flag_football_bri = 2131231492;
    public static final int flag_football_bsl = 2131231493;
    public static final int flag_football_bun = 2131231494;
    public static final int flag_football_bur = 2131231495;
    public static final int flag_football_cb = 2131231496;
    public static final int flag_football_ccm = 2131231497;
    public static final int flag_football_cel = 2131231498;
    public static final int flag_football_che = 2131231499;
    public static final int flag_football_csk = 2131231500;
    public static final int flag_football_don = 2131231501;
    public static final int flag_football_dz = 2131231502;
    /**
     * The 20 epl_ entries run from 2131231503 to 2131231522. They sort after "dz" and before
     * "eur", which places them between flag_football_dz and the eur_ subgroup.
     */
    public static final int flag_football_epl_ars = 2131231503;
    public static final int flag_football_epl_bou = 2131231504;
    public static final int flag_football_epl_bur = 2131231505;
    public static final int flag_football_epl_che = 2131231506;
    public static final int flag_football_epl_cry = 2131231507;
    public static final int flag_football_epl_eve = 2131231508;
    public static final int flag_football_epl_hul = 2131231509;
    public static final int flag_football_epl_lei = 2131231510;
    public static final int flag_football_epl_liv = 2131231511;
    public static final int flag_football_epl_mci = 2131231512;
    public static final int flag_football_epl_mid = 2131231513;
    public static final int flag_football_epl_mun = 2131231514;
    public static final int flag_football_epl_sou = 2131231515;
    public static final int flag_football_epl_stk = 2131231516;
    public static final int flag_football_epl_sun = 2131231517;
    public static final int flag_football_epl_swa = 2131231518;
    public static final int flag_football_epl_tot = 2131231519;
    public static final int flag_football_epl_wat = 2131231520;
    public static final int flag_football_epl_wba = 2131231521;
    public static final int flag_football_epl_whu = 2131231522;
    /**
     * The 24 eur_ entries run from 2131231523 to 2131231546. flag_football_eur_eng is 2131231528,
     * which differs from flag_cricket_eng at 2131231425 and from flag_cricket_mc_england at
     * 2131231435. Similar suffixes across sports never share a value here.
     */
    public static final int flag_football_eur_alb = 2131231523;
    public static final int flag_football_eur_aut = 2131231524;
    public static final int flag_football_eur_bel = 2131231525;
    public static final int flag_football_eur_cro = 2131231526;
    public static final int flag_football_eur_cze = 2131231527;
    public static final int flag_football_eur_eng = 2131231528;
    public static final int flag_football_eur_esp = 2131231529;
    public static final int flag_football_eur_fra = 2131231530;
    public static final int flag_football_eur_ger = 2131231531;
    public static final int flag_football_eur_hun = 2131231532;
    public static final int flag_football_eur_irl = 2131231533;
    public static final int flag_football_eur_isl = 2131231534;
    public static final int flag_football_eur_ita = 2131231535;
    public static final int flag_football_eur_nir = 2131231536;
    public static final int flag_football_eur_pol = 2131231537;
    public static final int flag_football_eur_por = 2131231538;
    public static final int flag_football_eur_rou = 2131231539;
    public static final int flag_football_eur_rus = 2131231540;
    public static final int flag_football_eur_sui = 2131231541;
    public static final int flag_football_eur_svk = 2131231542;
    public static final int flag_football_eur_swe = 2131231543;
    public static final int flag_football_eur_tur = 2131231544;
    public static final int flag_football_eur_ukr = 2131231545;
    public static final int flag_football_eur_wal = 2131231546;
    /**
     * The values pick up again one above flag_football_eur_wal (2131231546), starting at
     * 2131231547. The plain football names continue from here alphabetically to the end of the
     * group.
     */
    public static final int flag_football_gal = 2131231547;
    public static final int flag_football_gam = 2131231548;
    public static final int flag_football_gnt = 2131231549;
    public static final int flag_football_gua = 2131231550;
    public static final int flag_football_hil = 2131231551;
    public static final int flag_football_itt = 2131231552;
    public static final int flag_football_jai = 2131231553;
    public static final int flag_football_jaz = 2131231554;
    public static final int flag_football_jeo = 2131231555;
    public static final int flag_football_jia = 2131231556;
    public static final int flag_football_juv = 2131231557;
    public static final int flag_football_kie = 2131231558;
    public static final int flag_football_kor = 2131231559;
    public static final int flag_football_lah = 2131231560;
    public static final int flag_football_laz = 2131231561;
    public static final int flag_football_lek = 2131231562;
    public static final int flag_football_lis = 2131231563;
    public static final int flag_football_lok = 2131231564;
    public static final int flag_football_lyn = 2131231565;
    public static final int flag_football_mac = 2131231566;
    public static final int flag_football_mal = 2131231567;
    public static final int flag_football_mci = 2131231568;
    public static final int flag_football_mco = 2131231569;
    public static final int flag_football_mcy = 2131231570;
    public static final int flag_football_mta = 2131231571;
    public static final int flag_football_mun = 2131231572;
    public static final int flag_football_mvc = 2131231573;
    public static final int flag_football_nas = 2131231574;
    public static final int flag_football_new = 2131231575;
    /**
     * flag_football_newcastle (2131231576) and flag_football_norwich (2131231577) are full words
     * mixed in among three-letter names. Their places still follow alphabetical order: "new" sorts
     * before "newcastle", and "norwich" before "nsr".
     */
    public static final int flag_football_newcastle = 2131231576;
    public static final int flag_football_norwich = 2131231577;
    public static final int flag_football_nsr = 2131231578;
    public static final int flag_football_oly = 2131231579;
    public static final int flag_football_pak = 2131231580;
    public static final int flag_football_per = 2131231581;
    public static final int flag_football_poh = 2131231582;
    public static final int flag_football_por = 2131231583;
    public static final int flag_football_psg = 2131231584;
    public static final int flag_football_psv = 2131231585;
    public static final int flag_football_ptz = 2131231586;
    public static final int flag_football_rmd = 2131231587;
    public static final int flag_football_rom = 2131231588;
    public static final int flag_football_rw = 2131231589;
    public static final int flag_football_san = 2131231590;
    public static final int flag_football_seo = 2131231591;
    public static final int flag_football_sep = 2131231592;
    public static final int flag_football_sev = 2131231593;
    public static final int flag_football_sha = 2131231594;
    public static final int flag_football_shd = 2131231595;
    public static final int flag_football_suw = 2131231596;
    public static final int flag_football_syd = 2131231597;
    public static final int flag_football_tbz = 2131231598;
    public static final int flag_football_tok = 2131231599;
    public static final int flag_football_ura = 2131231600;
    public static final int flag_football_val = 2131231601;
    public static final int flag_football_wel = 2131231602;
    public static final int flag_football_wlf = 2131231603;
    public static final int flag_football_wsw = 2131231604;
    public static final int flag_football_zob = 2131231605;
    public static final int flag_football_zsp = 2131231606;
    /**
     * Opens the 18 NRL values, from 2131231607 to 2131231624. flag_nrl_bulldogs is 2131231609
     * while flag_afl_bulldogs is 2131231401, so the same team word under a different sport prefix
     * is a different constant.
     */
    public static final int flag_nrl_blues = 2131231607;
    public static final int flag_nrl_broncos = 2131231608;
    public static final int flag_nrl_bulldogs = 2131231609;
    public static final int flag_nrl_cowboys = 2131231610;
    public static final int flag_nrl_dragons = 2131231611;
    public static final int flag_nrl_eels = 2131231612;
    public static final int flag_nrl_knights = 2131231613;
    public static final int flag_nrl_maroons = 2131231614;
    public static final int flag_nrl_panthers = 2131231615;
    public static final int flag_nrl_rabbitohs = 2131231616;
    public static final int flag_nrl_raiders = 2131231617;
    public static final int flag_nrl_roosters = 2131231618;
    public static final int flag_nrl_sea_eagles = 2131231619;
    public static final int flag_nrl_sharks = 2131231620;
    public static final int flag_nrl_storm = 2131231621;
    public static final int flag_nrl_tigers = 2131231622;
    public static final int flag_nrl_titans = 2131231623;
    public static final int flag_nrl_warriors = 2131231624;
    /**
     * Opens the olympic group, the largest here, with 204 values from 2131231625 to
     * flag_olympic_zimbabwe at 2131231828. That is 1828 minus 1625 plus one. Its last entry shares
     * a suffix with flag_cricket_mc_zimbabwe and flag_cricket_zim, but all three numbers differ.
     */
    public static final int flag_olympic_afghanistan = 2131231625;
    public static final int flag_olympic_african = 2131231626;
    public static final int flag_olympic_albania = 2131231627;
    public static final int flag_olympic_algeria = 2131231628;
    public static final int flag_olympic_american_samoa = 2131231629;
    public static final int flag_olympic_andorra = 2131231630;
    public static final int flag_olympic_angola = 2131231631;
    public static final int flag_olympic_antigua = 2131231632;
    public static final int flag_olympic_argentina = 2131231633;
    public static final int flag_olympic_armenia = 2131231634;
    public static final int flag_olympic_aruba = 2131231635;
    public static final int flag_olympic_australia = 2131231636;
    public static final int flag_olympic_austria = 2131231637;
    public static final int flag_olympic_azerbaijan = 2131231638;
    public static final int flag_olympic_bahamas = 2131231639;
    public static final int flag_olympic_bahrain = 2131231640;
    public static final int flag_olympic_bangladesh = 2131231641;
    public static final int flag_olympic_barbados = 2131231642;
    public static final int flag_olympic_belarus = 2131231643;
    public static final int flag_olympic_belgium = 2131231644;
    public static final int flag_olympic_belize = 2131231645;
    public static final int flag_olympic_benin = 2131231646;
    public static final int flag_olympic_bermuda = 2131231647;
    public static final int flag_olympic_bhutan = 2131231648;
    public static final int flag_olympic_bolivia = 2131231649;
    public static final int flag_olympic_bosnia = 2131231650;
    public static final int flag_olympic_botswana = 2131231651;
    public static final int flag_olympic_brazil = 2131231652;
    public static final int flag_olympic_brunei = 2131231653;
    public static final int flag_olympic_bulgaria = 2131231654;
    public static final int flag_olympic_burkina = 2131231655;
    public static final int flag_olympic_burundi = 2131231656;
    public static final int flag_olympic_cambodia = 2131231657;
    public static final int flag_olympic_cameroon = 2131231658;
    public static final int flag_olympic_canada = 2131231659;
    public static final int flag_olympic_cape = 2131231660;
    public static final int flag_olympic_cayman = 2131231661;
    public static final int flag_olympic_chad = 2131231662;
    public static final int flag_olympic_chile = 2131231663;
    public static final int flag_olympic_china = 2131231664;
    public static final int flag_olympic_colombia = 2131231665;
    public static final int flag_olympic_comoros = 2131231666;
    public static final int flag_olympic_congo_republic = 2131231667;
    public static final int flag_olympic_cook = 2131231668;
    public static final int flag_olympic_costarica = 2131231669;
    public static final int flag_olympic_croatia = 2131231670;
    public static final int flag_olympic_cuba = 2131231671;
    public static final int flag_olympic_cyprus = 2131231672;
    public static final int flag_olympic_czech = 2131231673;
    public static final int flag_olympic_denmark = 2131231674;
    public static final int flag_olympic_djibouti = 2131231675;
    public static final int flag_olympic_dominica = 2131231676;
    public static final int flag_olympic_dominican_republic = 2131231677;
    public static final int flag_olympic_ecuador = 2131231678;
    public static final int flag_olympic_egypt = 2131231679;
    public static final int flag_olympic_equatorial = 2131231680;
    public static final int flag_olympic_eritrea = 2131231681;
    public static final int flag_olympic_estonia = 2131231682;
    public static final int flag_olympic_ethiopia = 2131231683;
    public static final int flag_olympic_fiji = 2131231684;
    public static final int flag_olympic_finland = 2131231685;
    public static final int flag_olympic_france = 2131231686;
    public static final int flag_olympic_gabon = 2131231687;
    public static final int flag_olympic_gambia = 2131231688;
    public static final int flag_olympic_georgia = 2131231689;
    public static final int flag_olympic_germany = 2131231690;
    public static final int flag_olympic_ghana = 2131231691;
    public static final int flag_olympic_greece = 2131231692;
    public static final int flag_olympic_grenada = 2131231693;
    public static final int flag_olympic_guam = 2131231694;
    public static final int flag_olympic_guatemala = 2131231695;
    public static final int flag_olympic_guinea = 2131231696;
    public static final int flag_olympic_guinea_bissau = 2131231697;
    public static final int flag_olympic_guyana = 2131231698;
    public static final int flag_olympic_haiti = 2131231699;
    public static final int flag_olympic_hk = 2131231700;
    public static final int flag_olympic_honduras = 2131231701;
    public static final int flag_olympic_hungary = 2131231702;
    public static final int flag_olympic_iceland = 2131231703;
    public static final int flag_olympic_india = 2131231704;
    public static final int flag_olympic_indonesia = 2131231705;
    public static final int flag_olympic_iran = 2131231706;
    public static final int flag_olympic_iraq = 2131231707;
    public static final int flag_olympic_ireland = 2131231708;
    public static final int flag_olympic_israel = 2131231709;
    public static final int flag_olympic_italy = 2131231710;
    public static final int flag_olympic_ivory = 2131231711;
    public static final int flag_olympic_jamaica = 2131231712;
    public static final int flag_olympic_japan = 2131231713;
    public static final int flag_olympic_jordan = 2131231714;
    public static final int flag_olympic_kazakhstan = 2131231715;
    public static final int flag_olympic_kenya = 2131231716;
    public static final int flag_olympic_kiribati = 2131231717;
    public static final int flag_olympic_kosovo = 2131231718;
    public static final int flag_olympic_kuwait = 2131231719;
    public static final int flag_olympic_kyrgyzstan = 2131231720;
    public static final int flag_olympic_laos = 2131231721;
    public static final int flag_olympic_latvia = 2131231722;
    public static final int flag_olympic_lebanon = 2131231723;
    public static final int flag_olympic_lesotho = 2131231724;
    public static final int flag_olympic_liberia = 2131231725;
    public static final int flag_olympic_libya = 2131231726;
    public static final int flag_olympic_liechtenstein = 2131231727;
    public static final int flag_olympic_lithuania = 2131231728;
    public static final int flag_olympic_luxembourg = 2131231729;
    public static final int flag_olympic_macedonia = 2131231730;
    public static final int flag_olympic_madagascar = 2131231731;
    public static final int flag_olympic_malawi = 2131231732;
    public static final int flag_olympic_malaysia = 2131231733;
    public static final int flag_olympic_maldives = 2131231734;
    public static final int flag_olympic_mali = 2131231735;
    public static final int flag_olympic_malta = 2131231736;
    public static final int flag_olympic_marshall = 2131231737;
    public static final int flag_olympic_mauritania = 2131231738;
    public static final int flag_olympic_mauritius = 2131231739;
    public static final int flag_olympic_mexico = 2131231740;
    public static final int flag_olympic_micronesia = 2131231741;
    public static final int flag_olympic_moldova = 2131231742;
    public static final int flag_olympic_monaco = 2131231743;
    public static final int flag_olympic_mongolia = 2131231744;
    public static final int flag_olympic_montenegro = 2131231745;
    public static final int flag_olympic_morocco = 2131231746;
    public static final int flag_olympic_mozambique = 2131231747;
    public static final int flag_olympic_myanmar = 2131231748;
    public static final int flag_olympic_namibia = 2131231749;
    public static final int flag_olympic_nauru = 2131231750;
    public static final int flag_olympic_nepal = 2131231751;
    public static final int flag_olympic_netherlands = 2131231752;
    public static final int flag_olympic_nicaragua = 2131231753;
    public static final int flag_olympic_niger = 2131231754;
    public static final int flag_olympic_nigeria = 2131231755;
    public static final int flag_olympic_nk = 2131231756;
    public static final int flag_olympic_norway = 2131231757;
    public static final int flag_olympic_nz = 2131231758;
    public static final int flag_olympic_oman = 2131231759;
    public static final int flag_olympic_pakistan = 2131231760;
    public static final int flag_olympic_palau = 2131231761;
    public static final int flag_olympic_palestine = 2131231762;
    public static final int flag_olympic_panama = 2131231763;
    public static final int flag_olympic_papua = 2131231764;
    public static final int flag_olympic_paraguay = 2131231765;
    public static final int flag_olympic_peru = 2131231766;
    public static final int flag_olympic_philippines = 2131231767;
    public static final int flag_olympic_poland = 2131231768;
    public static final int flag_olympic_portugal = 2131231769;
    public static final int flag_olympic_puertorico = 2131231770;
    public static final int flag_olympic_qatar = 2131231771;
    public static final int flag_olympic_romania = 2131231772;
    public static final int flag_olympic_russia = 2131231773;
    public static final int flag_olympic_rwanda = 2131231774;
    /**
     * flag_olympic_sa (2131231775) and flag_cricket_sa (2131231461) share a suffix but are
     * separate constants, as are flag_olympic_pakistan (2131231760) and flag_cricket_pak
     * (2131231455).
     */
    public static final int flag_olympic_sa = 2131231775;
    public static final int flag_olympic_saintkitts = 2131231776;
    public static final int flag_olympic_salvador = 2131231777;
    public static final int flag_olympic_samoa = 2131231778;
    public static final int flag_olympic_sanmarino = 2131231779;
    public static final int flag_olympic_saotome = 2131231780;
    public static final int flag_olympic_saudi = 2131231781;
    public static final int flag_olympic_senegal = 2131231782;
    public static final int flag_olympic_serbia = 2131231783;
    public static final int flag_olympic_seychelles = 2131231784;
    public static final int flag_olympic_sierra = 2131231785;
    public static final int flag_olympic_singapore = 2131231786;
    public static final int flag_olympic_sk = 2131231787;
    public static final int flag_olympic_slovakia = 2131231788;
    public static final int flag_olympic_slovenia = 2131231789;
    public static final int flag_olympic_solomon = 2131231790;
    public static final int flag_olympic_somalia = 2131231791;
    public static final int flag_olympic_southsudan = 2131231792;
    public static final int flag_olympic_spain = 2131231793;
    public static final int flag_olympic_srilanka = 2131231794;
    public static final int flag_olympic_st_lucia = 2131231795;
    public static final int flag_olympic_stvincent = 2131231796;
    public static final int flag_olympic_sudan = 2131231797;
    public static final int flag_olympic_suriname = 2131231798;
    public static final int flag_olympic_swaziland = 2131231799;
    public static final int flag_olympic_sweden = 2131231800;
    public static final int flag_olympic_switzerland = 2131231801;
    public static final int flag_olympic_syria = 2131231802;
    public static final int flag_olympic_taiwan = 2131231803;
    public static final int flag_olympic_tajikistan = 2131231804;
    public static final int flag_olympic_tanzania = 2131231805;
    public static final int flag_olympic_thailand = 2131231806;
    public static final int flag_olympic_togo = 2131231807;
    public static final int flag_olympic_tonga = 2131231808;
    public static final int flag_olympic_trinidad = 2131231809;
    public static final int flag_olympic_tunisia = 2131231810;
    public static final int flag_olympic_turkey = 2131231811;
    public static final int flag_olympic_turkmenistan = 2131231812;
    public static final int flag_olympic_tuvalu = 2131231813;
    public static final int flag_olympic_uganda = 2131231814;
    public static final int flag_olympic_uk = 2131231815;
    public static final int flag_olympic_ukraine = 2131231816;
    public static final int flag_olympic_united_arab = 2131231817;
    public static final int flag_olympic_uruguay = 2131231818;
    public static final int flag_olympic_usa = 2131231819;
    public static final int flag_olympic_uzbekistn = 2131231820;
    public static final int flag_olympic_vanuatu = 2131231821;
    public static final int flag_olympic_venezuela = 2131231822;
    public static final int flag_olympic_vietnam = 2131231823;
    public static final int flag_olympic_virginislands_uk = 2131231824;
    public static final int flag_olympic_virginislands_us = 2131231825;
    public static final int flag_olympic_yemen = 2131231826;
    public static final int flag_olympic_zambia = 2131231827;
    public static final int flag_olympic_zimbabwe = 2131231828;
    /**
     * Opens the 18 rugby values, from 2131231829 to 2131231846. flag_rugby_hurricanes (2131231837)
     * differs from flag_cricket_hurricanes (2131231428) and flag_cricket_mc_hurricanes
     * (2131231437). Likewise flag_rugby_sharks and flag_rugby_blues differ from flag_nrl_sharks
     * (2131231620) and flag_nrl_blues (2131231607).
     */
    public static final int flag_rugby_blues = 2131231829;
    public static final int flag_rugby_brumbies = 2131231830;
    public static final int flag_rugby_bulls = 2131231831;
    public static final int flag_rugby_cheetahs = 2131231832;
    public static final int flag_rugby_chiefs = 2131231833;
    public static final int flag_rugby_crusaders = 2131231834;
    public static final int flag_rugby_force = 2131231835;
    public static final int flag_rugby_highlanders = 2131231836;
    public static final int flag_rugby_hurricanes = 2131231837;
    public static final int flag_rugby_jaguares = 2131231838;
    public static final int flag_rugby_kings = 2131231839;
    public static final int flag_rugby_lions = 2131231840;
    public static final int flag_rugby_rebels = 2131231841;
    public static final int flag_rugby_reds = 2131231842;
    public static final int flag_rugby_sharks = 2131231843;
    public static final int flag_rugby_stormers = 2131231844;
    public static final int flag_rugby_sunwolves = 2131231845;
    public static final int flag_rugby_waratahs = 2131231846;
    /**
     * The two soo entries close the run of flags without gaps. flag_soo_nsw is 2131231847 and
     * flag_cricket_nsw is 2131231453, so these are not aliases of each other.
     */
    public static final int flag_soo_nsw = 2131231847;
    public static final int flag_soo_qld = 2131231848;
    /**
     * Opens six call icon values, from 2131232039 to 2131232044. The step from flag_soo_qld
     * (2131231848) is 191, which leaves 190 numbers in between with no field in this class. Any
     * arithmetic that steps off the end of the flag run therefore lands on a number with no name
     * here.
     */
    public static final int ic_call_answer = 2131232039;
    /**
     * Each of answer, answer_video and decline has a _low sibling whose value is one higher. The
     * pairs interleave as answer, answer_low, answer_video, answer_video_low, decline, decline_low
     * because that is their alphabetical order.
     */
    public static final int ic_call_answer_low = 2131232040;
    public static final int ic_call_answer_video = 2131232041;
    public static final int ic_call_answer_video_low = 2131232042;
    public static final int ic_call_decline = 2131232043;
    public static final int ic_call_decline_low = 2131232044;
    /**
     * Opens 13 notification values, from 2131233001 to 2131233013. The step from
     * ic_call_decline_low (2131232044) is 957, so 956 numbers in between have no field in this
     * class.
     */
    public static final int notification_action_background = 2131233001;
    public static final int notification_bg = 2131233002;
    /**
     * The bg entries follow alphabetical order, not any grouping by state. notification_bg
     * (2131233002) comes first, then the three bg_low names (2131233003 to 2131233005), then
     * bg_normal and bg_normal_pressed (2131233006 and 2131233007).
     */
    public static final int notification_bg_low = 2131233003;
    public static final int notification_bg_low_normal = 2131233004;
    public static final int notification_bg_low_pressed = 2131233005;
    public static final int notification_bg_normal = 2131233006;
    public static final int notification_bg_normal_pressed = 2131233007;
    public static final int notification_icon_background = 2131233008;
    public static final int notification_oversize_large_icon_bg = 2131233009;
    public static final int notification_template_icon_bg = 2131233010;
    public static final int notification_template_icon_low_bg = 2131233011;
    public static final int notification_tile_bg = 2131233012;
    /**
     * notify_panel_notification_icon_bg comes last because "notify" sorts after "notification",
     * since y follows i. Its value, 2131233013, is the highest in the class and lies about 16.25
     * million below Integer.MAX_VALUE (2147483647). Every constant here is therefore a positive
     * int.
     */
    public static final int notify_panel_notification_icon_bg = 2131233013;
}
