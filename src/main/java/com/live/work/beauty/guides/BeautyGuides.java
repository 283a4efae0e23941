/*
 * Holds four fixed catalogues of beauty guides (outfit, hair, makeup and manicure) as lists of
 * string maps, and picks which title key to read for the current default language. The static
 * initializer builds each entry as a fresh map, appends it to its catalogue, and then passes every
 * catalogue through orderNewFirst, which moves entries flagged isNew to the front and gives the
 * rest a running position number. Callers read the public lists directly and fetch a title with
 * the key returned by getNameKey; each map also carries fileName and photo strings. All state is
 * static and is filled once during class initialization, so the lists are complete and already
 * reordered before any other code can reach them.
 */
package com.live.work.beauty.guides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Every member is static, so one shared copy of each catalogue exists per class loader, and all
 * readers see the same map objects.
 */
public class BeautyGuides {
	
	/**
	 * Each element is one guide map with the keys name_ru and fileName and photo, usually name_en,
	 * sometimes name_pl and isNew, and a position added later by orderNewFirst. The field is not
	 * final because the static initializer replaces the list created here with the reordered list
	 * returned by orderNewFirst.
	 */
	public static ArrayList<HashMap<String, String>> hairGuides = new ArrayList<HashMap<String,String>>();
	/**
	 * Makeup catalogue, filled in the static block and then replaced by its reordered copy; two of
	 * its entries carry isNew.
	 */
	public static ArrayList<HashMap<String, String>> makeupGuides = new ArrayList<HashMap<String,String>>();
	/**
	 * Manicure catalogue, filled and reordered the same way; one of its entries carries isNew.
	 */
	public static ArrayList<HashMap<String, String>> manicureGuides = new ArrayList<HashMap<String,String>>();
	/**
	 * Outfit catalogue; it is filled first in the static block, but that order has no effect,
	 * because each list is built and reordered independently.
	 */
	public static ArrayList<HashMap<String, String>> outfitGuides = new ArrayList<HashMap<String,String>>();

	static {

		// The single variable g is reused for every entry in all four sections; only the map
		// object it points to changes between entries.
		HashMap<String, String> g = new HashMap<String, String>();
		g.put("name_ru", "Как правильно сочетать цвета в одежде");
		g.put("name_en", "Fashion Math: The secrets to dressing well");
		g.put("name_pl", "Jak łączyć kolory ubrań");
		g.put("fileName", "stile1.html");
		g.put("photo", "dress1");
		outfitGuides.add(g);
		// A new map is required before each entry, because the list keeps a reference to the
		// previous map; writing into the same instance again would overwrite the guide that was
		// just added and put one object into the list twice.
		g = new HashMap<String, String>();
		g.put("name_ru", "Подбираем наряд по типу фигуры");
		g.put("name_en","Select the outfit depending on the type of your shape");
		g.put("name_pl","Wybierz typ figury strój");
		g.put("fileName", "stile2.html");
		g.put("photo", "dress2");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Выбираем  платье по типу фигуры");
		g.put("name_en","Select a dress for the shape type");
		g.put("name_pl","Wybór sukienki dla typu figury");
		g.put("fileName", "stile3.html");
		g.put("photo", "dress3");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Высокий стиль или что носить высоким девушкам");
		g.put("name_en","High style or what to wear a tall girl");
		g.put("name_pl","Wysoki styl lub nosić wysokie dziewczyny");
		g.put("fileName", "stile4.html");
		g.put("photo", "dress4");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Модные правила для невысоких девушек");
		g.put("name_en","Fashion rules for low girls");
		g.put("name_pl","Moda dla niskich zasady dziewcząt");
		g.put("fileName", "stile5.html");
		g.put("photo", "dress5_1");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Модный словарь");
		g.put("name_en","Fashionable dictionary");
		g.put("name_pl","Moda Słownik");
		g.put("fileName", "stile6.html");
		g.put("photo", "dress6");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Как носить и с чем сочетать джинсы бойфренды");
		g.put("name_en","Boyfriend Jeans for Women. What to wear with");
		g.put("name_pl","Jak się ubrać i co łączyć dżinsy chłopaka");
		g.put("fileName", "stile7.html");
		g.put("photo", "dress7");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Деловой стиль одежды");
		g.put("name_en","Official style");
		g.put("name_pl","Biznes styl odzieży");
		g.put("fileName", "stile8.html");
		g.put("photo", "dress8");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "С чем носить гольфы выше колена?");
		g.put("name_en","How to wear knee socks");
		g.put("name_pl","Z czym nosić zakolanówki?");
		g.put("fileName", "stile9.html");
		g.put("photo", "dress9");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "С чем носить кеды.");
		g.put("name_en","How to wear sneakers.");
		g.put("name_pl","Z tego, co nosić trampki.");
		g.put("fileName", "stile10.html");
		g.put("photo", "dress10");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Способы завязать платок и шарф.");
		g.put("name_en","Ways to tie a scarf and kerchief.");
		g.put("name_pl","Sposobów, aby zawiązać chustę i szalik.");
		g.put("fileName", "style11.html");
		g.put("photo", "dress11");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Как подобрать сумку к обуви");
		g.put("name_en","Matching of shoes and purse");
		g.put("name_pl","Jak wybrać torebkę na obuwie");
		g.put("fileName", "style12.html");
		g.put("photo", "dress12");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Как правильно подобрать ювелирные украшения");
		// From this outfit entry on, no name_pl is stored, so under a Polish default locale
		// map.get(getNameKey()) returns null for these guides, since HashMap returns null for an
		// absent key.
		g.put("name_en","How to choose jewelery");
		g.put("fileName", "style13.html");
		g.put("photo", "dress13");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Какой зонт выбрать?");
		g.put("name_en","How to choose an umbrella?");
		g.put("fileName", "style14.html");
		g.put("photo", "dress14");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "С чем носить юбку карандаш");
		g.put("name_en","What to wear with a pencil skirt");
		g.put("fileName", "style15.html");
		g.put("photo", "dress15");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Выбор кошелька");
		g.put("name_en","How to choose a wallet");
		g.put("fileName", "style16.html");
		g.put("photo", "dress16");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Что такое капсульный гардероб? Как составить свою капсулу?");
		g.put("name_en","What is a capsule wardrobe? How to make up your capsule?");
		g.put("fileName", "style19.html");
		g.put("photo", "dress19_1");
		outfitGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Известные люди в мире моды");
		g.put("name_en","Famous people in the fashion world");
		g.put("fileName", "style20.html");
		g.put("photo", "dress20");
		outfitGuides.add(g);
		
		// Hair section; none of its entries sets isNew, so orderNewFirst keeps this source order
		// and numbers the 26 entries from "1" to "26".
		g = new HashMap<String, String>();
		g.put("name_ru", "Коса твист");
		g.put("name_en","The Twisted Maiden Braid");
		g.put("name_pl","Kos skręcają");
		g.put("fileName", "everydayhair.html");
		g.put("photo", "usual1");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Пучок с косой снизу");
		g.put("name_en","Upside Down Braid Bun");
		g.put("name_pl","Belka z ukośnym dnie");
		g.put("fileName", "everydayhair1.html");
		g.put("photo", "usual2");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Коса из пяти прядей");
		g.put("name_en","Five Strand Braid");
		g.put("name_pl","Kos pięć pasm");
		g.put("fileName", "everydayhair2.html");
		g.put("photo", "usual3");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Пучок с косами");
		g.put("name_en","Braided Sock Bun");
		g.put("name_pl","Belka z warkoczami");
		g.put("fileName", "everydayhair3.html");
		g.put("photo", "usual4");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Большой пучок с косой");
		g.put("name_en","Front Braid to Sock Bun");
		g.put("name_pl","Duża wiązka z ukośnych");
		g.put("fileName", "everydayhair4.html");
		g.put("photo", "usual5");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Коса водопад");
		g.put("name_en","Waterfall Braid");
		g.put("name_pl","Kos wodospad");
		g.put("fileName", "everydayhair8.html");
		g.put("photo", "usual9");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Греческий хвост");
		g.put("name_en","An Inside Out Ponytail");
		g.put("name_pl","Grecki ogon");
		g.put("fileName", "everydayhair10.html");
		g.put("photo", "usual11");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Начес");
		g.put("name_en","a bouffant headband hair");
		g.put("name_pl","bouffant");
		g.put("fileName", "everydayhair11.html");
		g.put("photo", "usual12");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Бантик на распущенных волосах");
		g.put("name_en","a Basic Hair Bow");
		g.put("name_pl","Łuk z włosami");
		g.put("fileName", "everydayhair13.html");
		g.put("photo", "usual14");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Французская коса по диагонали");
		g.put("name_en","Side Braided Hairstyle");
		g.put("name_pl","Francuski warkocz przekątnej");
		g.put("fileName", "everydayhair14.html");
		g.put("photo", "usual15");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Прическа с объемной косичкой");
		g.put("name_en","a reverse french braid");
		g.put("name_pl","Objętości fryzury warkocz");
		g.put("fileName", "everydayhair15.html");
		g.put("photo", "usual16");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Пучок с двумя косичками");
		g.put("name_en","The Braided Bun");
		g.put("name_pl","Belka z dwoma warkoczykami");
		g.put("fileName", "everydayhair18.html");
		g.put("photo", "usual19");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Красивая прическа с заворотом внутрь");
		g.put("name_en","Everyday hairstyle");
		g.put("name_pl","Piękna fryzura z wzdęć wewnątrz");
		g.put("fileName", "everydayhair20.html");
		g.put("photo", "usual21");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Прическа Фонарики");
		g.put("name_en","Bubble Ponytail Hairstyle");
		g.put("name_pl","fryzura Latarki");
		g.put("fileName", "everydayhair21.html");
		g.put("photo", "Usual22");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Колосок");
		g.put("name_en","A Fishtail Braid");
		g.put("name_pl","spikelet");
		g.put("fileName", "everydayhair23.html");
		g.put("photo", "usual24");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Гофрированная коса");
		g.put("name_en","Long hairstyle");
		g.put("name_pl","Tektura Spit");
		g.put("fileName", "everydayhair25.html");
		g.put("photo", "usual25");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Коса жгут");
		g.put("name_en","French Twist into Rope Braid");
		g.put("name_pl","uprząż Kos");
		g.put("fileName", "everydayhair26.html");
		g.put("photo", "usual26");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Челка заплетенная в Французскую косу.");
		g.put("name_en","Half-Up Side French Braid");
		g.put("name_pl","Plecione grzywka w francuski warkocz.");
		g.put("fileName", "everydayhair28.html");
		g.put("photo", "usual28");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Прическа 'Мальвинка' на средние волосы.");
		g.put("name_en","Elegant half Up");
		g.put("name_pl","Fryzura 'Malvinka' dla średnich włosów.");
		g.put("fileName", "everydayhair29.html");
		g.put("photo", "usual29");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Прическа с колоском и буклями");
		g.put("name_en","Hairstyle with curls and spikelet");
		g.put("name_pl","Fryzura z Loki i kłoska");
		g.put("fileName", "everydayhair32.html");
		g.put("photo", "usual32");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Вплетенная косичка");
		g.put("name_en","nice hairstyle");
		g.put("name_pl","d warkocz fryzura");
		g.put("fileName", "everydayhair34.html");
		g.put("photo", "usual34");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Как самой сделать челку");
		g.put("name_en","How to hair bang by yourself tutorial");
		g.put("name_pl","Jak zrobić najwyższy zwrot");
		g.put("fileName", "everydayhair36.html");
		g.put("photo", "usual36");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Как накрутить волосы дома");
		g.put("name_en","How to make a curly hair");
		g.put("name_pl","Jak wiatr włosy w domu");
		g.put("fileName", "everydayhair37.html");
		g.put("photo", "usual37");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Жгутики из волос на затылке");
		g.put("name_en","Three mini twists");
		g.put("name_pl","Wici włosów na karku");
		g.put("fileName", "everydayhair39.html");
		g.put("photo", "usual39");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Прическа из косичек");
		g.put("name_en","Hairstyle of braids");
		g.put("name_pl","Fryzura z warkoczami");
		g.put("fileName", "everydayhair41.html");
		g.put("photo", "usual41");
		hairGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Прическа с цветком из косичек");
		g.put("name_en","The hairstyle with a braided flower");
		g.put("name_pl","Fryzura z kwiatem z warkoczami");
		g.put("fileName", "everydayhair42.html");
		g.put("photo", "usual42");
		hairGuides.add(g);
		
		
		// Makeup section; its last two entries are the only ones here marked isNew, and that
		// changes their final order (see below).
		g = new HashMap<String, String>();
		g.put("name_ru", "Красивый макияж для карих глаз");
		g.put("name_en","Cute makeup for brown eyes");
		g.put("name_pl","Piękny makijaż dla brązowych oczu");
		g.put("fileName", "visagist1.html");
		g.put("photo", "visage1");
		makeupGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Осенний макияж в теплых тонах");
		g.put("name_en","Fall Makeup");
		g.put("name_pl","Jesienny makijaż w ciepłych kolorach");
		g.put("fileName", "visagist3.html");
		g.put("photo", "visage3");
		makeupGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Идеальные стрелочки");
		g.put("name_en","Perfect eyeliner");
		g.put("name_pl","idealne strzały");
		g.put("fileName", "visagist4.html");
		g.put("photo", "visage4");
		makeupGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Макияж - Smoky Eyes"); 
		g.put("name_en","Smoky Eyes");
		g.put("name_pl","Makijaż - Smoky Eyes");
		g.put("fileName", "visagist5.html");
		g.put("photo", "visage5");
		makeupGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Макияж барби"); 
		g.put("name_en","Cute Makeup");
		g.put("name_pl","Barbie Makeup");
		g.put("fileName", "visagist8.html");
		g.put("photo", "visage8");
		makeupGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Макияж для серых глаз");
		g.put("name_en","Gray eye Makeup");
		g.put("name_pl","Makijaż dla szarych oczu");
		g.put("fileName", "visagist10.html");
		g.put("photo", "visage10");
		makeupGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Зеленый макияж для кареглазых");
		g.put("name_en","Make up: green for brown eyes.");
		g.put("name_pl","Zielony makijaż dla brązowych oczach");
		g.put("fileName", "visagist12.html");
		g.put("photo", "visage12");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "Вечерний мэйк для голубых глаз");
		g.put("name_en","Blue eyes makeup");
		g.put("name_pl","Wieczór mejk dla niebieskich oczu");
		g.put("fileName", "visagist13.html");
		g.put("photo", "visage13");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "Макияж для восточных красавиц");
		g.put("name_en","Asian Eye Makeup");
		g.put("name_pl","Makijaż dla piękności Wschodniej");
		g.put("fileName", "visagist16.html");
		g.put("photo", "visage16");
		makeupGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Рекомендации по макияжу для азиатских глаз");
		g.put("name_en","Makeup tips for Asian women");
		g.put("name_pl","Rekomendacje dla oczu makijaż dla Azji");
		g.put("fileName", "visagist17.html");
		g.put("photo", "visage17");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "Как «нарисовать» красные губы");
		g.put("name_en","Perfect make-up for spring: how to \"draw\" red lips");
		g.put("name_pl","Idealny makijaż na wiosnę: jak \"wyciągnąć\" czerwone usta");
		g.put("fileName", "visagist18.html");
		g.put("photo", "visage18");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "Описание кистей для макияжа");
		g.put("name_en","Makeup Brushes Description");
		g.put("name_pl","Pędzel Opis makijaż");
		g.put("fileName", "visagist19.html");
		g.put("photo", "visage19");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		// From this makeup entry on, name_pl is not set, so Polish lookups yield null for the rest
		// of the section, as they do in the outfit section.
		g.put("name_ru", "Аэромакияж");
		g.put("name_en","Air-makeup");
		g.put("fileName", "visagist20.html");
		g.put("photo", "visage20");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "Салонные и домашние способы сделать ресницы длинными и красивыми");
		g.put("name_en","Salon and homemade ways to make your eyelashes long and beautiful");
		g.put("fileName", "visagist21.html");
		g.put("photo", "visage21");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "Красота требует жертв или как тестируют косметику на животных");
		g.put("name_en","Beauty requires sacrifice or testing cosmetics on animals");
		g.put("fileName", "visagist22.html");
		g.put("photo", "visage22");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "50 Лайфхаков о красоте, которые должна знать каждая девушка");
		g.put("name_en","50 life hacks about beauty");
		g.put("fileName", "visagist23.html");
		g.put("photo", "visage23");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "Бьюти тренды 2017 года");
		g.put("name_en","Beauty trends 2017");
		g.put("fileName", "visagist24.html");
		g.put("photo", "visage24");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "Beauty-словарь: термины, которые помогут сориентироваться в мире косметики.");
		g.put("name_en","Beauty-dictionary: terms that will help you navigating the world of cosmetics.");
		g.put("fileName", "visagist25.html");
		g.put("photo", "visage25");
		makeupGuides.add(g);	
		g = new HashMap<String, String>();
		g.put("name_ru", "Контурирование лица");
		g.put("name_en","Face contouring");
		g.put("fileName", "visagist26.html");
		g.put("photo", "visage26");
		makeupGuides.add(g);			
		g = new HashMap<String, String>();
		g.put("name_ru", "Как подобрать свою форму бровей");
		g.put("name_en","Find The Perfect Eyebrow Shape For Your Faceshape");
		g.put("fileName", "visagist27.html");
		g.put("photo", "visage27");
		makeupGuides.add(g);
		g = new HashMap<String, String>();
		g.put("name_ru", "Как добиться эффекта влажной кожи или выполнить «мокрый» макияж?");
		g.put("name_en","How to achieve the effect of wet skin in makeup?");
		g.put("fileName", "visagist28.html");
		g.put("photo", "visage28");
		// orderNewFirst matches isNew only when the value equals the exact string "true"; any
		// other value, or no value, leaves the entry among the numbered ones.
		g.put("isNew", "true");
		makeupGuides.add(g);
		g = new HashMap<String, String>();
		// This entry has only a Russian title; with the fallback key name_en, and also with
		// name_pl, the title lookup returns null.
		g.put("name_ru", "Виды пластических операций, которые помогут сделать внешность лучше.");
		g.put("fileName", "visagist29.html");
		g.put("photo", "visage29");
		// Trace for the makeup list: visagist28 is inserted at index 0, then visagist29 is
		// inserted at index 0 and pushes it to index 1. The final order is visagist29, visagist28,
		// then the 20 ordinary entries numbered from visagist1 as "1" to visagist27 as "20".
		g.put("isNew", "true");
		makeupGuides.add(g);

		
		
		// Manicure section; each entry has all three titles except the last two, and only the
		// final entry is flagged isNew.
		g = new HashMap<String, String>();
		g.put("name_ru", "Правильный маникюр");
		g.put("name_en", "How to do a nail treatment");
		g.put("name_pl", "prawidłowe manicure");
		g.put("fileName", "recomendation1.html");
		g.put("photo", "lesson1_12");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Покрытие и снятие гель лака");
		g.put("name_en", "How to do Shallac manicure at home. How to remove Shellac");
		g.put("name_pl", "Żel lakier powłoka. Usunięcie żelu Polski.");
		g.put("fileName", "recomendation2.html");
		g.put("photo", "lesson2_5");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Газетный маникюр");
		g.put("name_en", "How to Make Newspaper Nails");
		g.put("name_pl", "Gwoździe z gazet");
		g.put("fileName", "recomendation3.html");
		g.put("photo", "lesson3_6");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Градиентный маникюр");
		g.put("name_en", "The gradient manicure");
		g.put("name_pl", "Gradient manicure");
		g.put("fileName", "recomendation12.html");
		g.put("photo", "lesson17_5");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Водный маникюр");
		g.put("name_en", "Water manicure");
		g.put("name_pl", "manicure wody");
		g.put("fileName", "recomendation14.html");
		g.put("photo", "lesson11_5");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Маникюр с фольгой");
		g.put("name_en", "Manicure with foil");
		g.put("name_pl", "Manicure z folią");
		g.put("fileName", "recommendation19.html");
		g.put("photo", "lesson19");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Трескающийся лак в маникюре");
		g.put("name_en", "Crackle nail polis");
		g.put("name_pl", "Pękanie gwóźdź manicure");
		g.put("fileName", "recommendation20.html");
		g.put("photo", "lesson20");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Маникюр молния");
		g.put("name_en", "Zipper Nails");
		g.put("name_pl", "manicure piorun");
		g.put("fileName", "recommendation23.html");
		g.put("photo", "lesson23");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Педикюр в домашних условиях");
		g.put("name_en", "Pedicure at home");
		g.put("name_pl", "Pedicure w domu");
		g.put("fileName", "recommendation24.html");
		g.put("photo", "lesson24_7");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Геометрический узор на натуральных ноготках");
		g.put("name_en", "Geometrical pattern on natural nails");
		g.put("name_pl", "Geometryczny wzór na naturalne paznokcie");
		g.put("fileName", "recommendation27.html");
		g.put("photo", "lesson27");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Маникюр в горошек");
		g.put("name_en", "Peas manicure");
		g.put("name_pl", "Manicure z kropkami");
		g.put("fileName", "recommendation29.html");
		g.put("photo", "lesson29");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Маникюр \"вышивка\"");
		g.put("name_en", "Manicure \"embroidery\"");
		g.put("name_pl", "Manicure \"hafty\"");
		g.put("fileName", "recommendation30.html");
		g.put("photo", "lesson30");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Двухсторонний маникюр а-ля Louboutin");
		g.put("name_en", "Double-sided manicure a-la Louboutin");
		g.put("name_pl", "Dwustronne manicure la Louboutin");
		g.put("fileName", "recommendation34.html");
		g.put("photo", "lesson34");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Стильный цветочный маникюр");
		g.put("name_en", "Stylish floral manicure");
		g.put("name_pl", "Stylowa kwiatów MANICURE");
		g.put("fileName", "recommendation36.html");
		g.put("photo", "lesson36");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Стандартный Французский маникюр");
		g.put("name_en", "French manicure");
		g.put("name_pl", "Manicure francuski");
		g.put("fileName", "recommendation37.html");
		g.put("photo", "lesson37");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Как придать ногтям овальную форму.");
		g.put("name_en", "How to do oval nails.");
		g.put("name_pl", "Jak dać paznokcie owalne");
		g.put("fileName", "recommendation38.html");
		g.put("photo", "lesson38");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Как сделать бархатный маникюр в домашних условиях");
		g.put("name_en", "How to do a velvety manicure at home.");
		g.put("name_pl", "Jak zrobić manicure w domu aksamitne");
		g.put("fileName", "recommendation39.html");
		g.put("photo", "lesson39");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Кружевной маникюр.");
		g.put("name_en", "Lacy manicure.");
		g.put("name_pl", "Lacy manicure.");
		g.put("fileName", "recommendation40.html");
		g.put("photo", "lesson40");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Мужской маникюр в домашних условиях.");
		g.put("name_en", "Male manicure");
		g.put("name_pl", "Mężczyzna manicure");
		g.put("fileName", "recommendation41.html");
		g.put("photo", "lesson41");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Лунный маникюр + френч");
		g.put("name_en", "Moon manicure + french.");
		g.put("name_pl", "Lunar + francuski manicure");
		g.put("fileName", "recommendation42.html");
		g.put("photo", "lesson42");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Лента для ногтей. Техника использования.");
		g.put("name_en", "Striping tape. The technique of using.");
		g.put("name_pl", "Nail wstążki. Technika stosowania.");
		g.put("fileName", "recommendation43.html");
		g.put("photo", "lesson43");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "Вязаный маникюр");
		g.put("name_en", "\"knitted\" manicure");
		g.put("name_pl", "dziane manicure");
		g.put("fileName", "recommendation44.html");
		g.put("photo", "lesson44");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		// This entry and the next have no name_pl, so Polish title lookups return null for them.
		g.put("name_ru", "Виды наращивания ногтей");
		g.put("name_en", "Types of nails extension");
		g.put("fileName", "recommendation45.html");
		g.put("photo", "lesson45");
		manicureGuides.add(g);
		
		g = new HashMap<String, String>();
		g.put("name_ru", "На что нужно обращать внимание посещая салон красоты.");
		g.put("name_en", "What do you need to pay attention to when visiting the beauty salon?");
		g.put("fileName", "recommendation46.html");
		g.put("photo", "lesson46");
		// As the only new manicure entry, it moves to index 0 and gets no position key, while the
		// 23 entries before it keep their order and are numbered "1" to "23".
		g.put("isNew", "true");
		manicureGuides.add(g);
	
		
		// The reordering must come after every add above, because orderNewFirst copies the list as
		// it is at the time of the call. Each field is reassigned to the returned list, which
		// holds the same map objects as before and in which ordinary maps now also carry a
		// position. The outfit list has no new entries, so its 18 guides are numbered "1" to "18"
		// in source order.
		hairGuides = orderNewFirst(hairGuides);
		makeupGuides = orderNewFirst(makeupGuides);
		manicureGuides = orderNewFirst(manicureGuides);
		outfitGuides = orderNewFirst(outfitGuides);

	}

	/**
	 * Reads the JVM default locale on every call rather than caching it, so a change to the
	 * default locale after class load changes which title key later lookups use.
	 */
	public static String getNameKey() {
		// name_en is the fallback for every language code except ru, uk and pl, including an empty
		// language code.
		String nameKey = "name_en";
		// getLanguage returns the lowercase ISO 639 code, such as "ru" or "pl", which is the form
		// the comparisons below expect.
		String locale = Locale.getDefault().getLanguage();
		// Ukrainian ("uk") falls back to the Russian titles because no Ukrainian key is stored.
		// The constant-first equals means a null argument would simply not match.
		if ("ru".equals(locale) || "uk".equals(locale)) {
			nameKey = "name_ru";
		}
		else if ("pl".equals(locale)) {
			// Concatenation reaches this line only when locale is "pl", so it always produces
			// "name_pl".
			nameKey = "name_" + locale;
		}
		// The returned key is meant for map.get on a guide entry; for entries lacking that key,
		// the result of the lookup is null, not an English fallback.
		return nameKey;
	}

	// Moves guides marked "isNew" to the front; the others get a 1-based "position".
	public static ArrayList<HashMap<String, String>> orderNewFirst(ArrayList<HashMap<String, String>> guides) {
		// The caller's list is read but not changed structurally; only its maps are changed, by
		// the position put below. The result holds the same map objects in a new order.
		ArrayList<HashMap<String, String>> newList = new ArrayList<HashMap<String, String>>();
		// Only ordinary entries advance this counter, so new entries take no numbers, and the
		// first ordinary entry is "1" even when new entries come before it in the output.
		int position = 1;
		for (int i = 0; i < guides.size(); i++) {
			HashMap<String, String> guideMap = guides.get(i);
			// The constant-first equals makes a map without isNew, where get returns null, count
			// as an ordinary entry instead of throwing.
			if ("true".equals(guideMap.get("isNew"))) {
				// Inserting at index 0 reverses the order of new entries among themselves. For
				// example, the input [A new, B, C new] gives [C, A, B], with B at position "1".
				// Running the method again on its own output would reverse the new entries back.
				newList.add(0, guideMap);
			}
			else {
				// The number is stored as a decimal string because the maps hold only strings. Any
				// earlier position value is overwritten, so repeated calls renumber ordinary
				// entries from 1 each time.
				guideMap.put("position", position + "");
				newList.add(guideMap);
				// Incrementing after the put makes the numbers 1-based and consecutive across
				// ordinary entries only, skipping any new entries placed in between.
				position++;
			}
		}
		// The returned list has the same size as the input: new entries first, in reverse order of
		// appearance, then ordinary entries in their original order.
		return newList;
	}
}
