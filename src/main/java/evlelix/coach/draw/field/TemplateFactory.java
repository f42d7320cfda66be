package evlelix.coach.draw.field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
Base class for factory classes that create templates
 */
public abstract class TemplateFactory {

    // Static members
    static HashMap<String, TemplateFactory> byName;
    static ArrayList<TemplateFactory> factories;
    static ArrayList<String> aliases;

    // Make a list of available Templates.
    public static void build() {

        // All three collections are rebuilt together. byName also serves as the "built" flag
        // checked by the query methods.
        byName = new HashMap<String, TemplateFactory>();
        factories = new ArrayList<TemplateFactory>();
        aliases = new ArrayList<String>();

        // This order is the registration order. It decides the fallback chosen in factory() and
        // the order of factories(domain).
        FifaTemplate.factorize();
        FutsalTemplate.factorize();
        GrassTemplate.factorize();
        HandballTemplate.factorize();
        HandballKidTemplate.factorize();
        HandballJuniorTemplate.factorize();
        FibaTemplate.factorize();
        KorfballTemplate.factorize();

    }

    // Register a template
    static void register(TemplateFactory factory) {
        register(factory, null);
    }

    /**
     * An alias maps to the same factory in byName but is not added to factories, so counts and
     * lists see each factory only once. A null factory is ignored.
     */
    static void register(TemplateFactory factory, String alias) {
        if (factory != null) {
            byName.put(factory.name, factory);
            factories.add(factory);
            if (alias != null) {
                byName.put(alias, factory);
                aliases.add(alias);
            }
        }
    }

    // Query methods
    static public TemplateFactory factory(String name, int domain) {

        // Built lazily on first query.
        if (byName == null) build();

        TemplateFactory factory = byName.get(name);

        // If the name is unknown, returns the first factory whose sports mask shares a bit with
        // domain. If none matches, returns the first factory registered at all.
        if (factory == null) {
            for (TemplateFactory f : factories) {
                if ((f.sports & domain) != 0) {
                    return f;
                } else if (factory == null) {
                    factory = f;
                }
            }
        }
        return factory;

    }

    static public Template template(String name, int domain) {

        TemplateFactory factory = factory(name, domain);

        Template template = factory.instance();

        template.name = factory.name;
        template.category = factory.category;
        template.landscape = factory.landscape;

        return template;

    }

    static public List<TemplateFactory> factories(int domain) {

        if (byName == null) build();

        ArrayList<TemplateFactory> templates = new ArrayList<TemplateFactory>();

        for (TemplateFactory f : factories) {
            if ((f.sports & domain) != 0) templates.add(f);
        }

        return templates;

    }

    static public int count(int domain) {

        if (byName == null) build();

        int n = 0;

        for (TemplateFactory f : factories) {
            if ((f.sports & domain) != 0) n++;
        }

        return n;

    }

    static public List<String> aliases() {
        if (byName == null) build();
        return aliases;
    }

    // Instance members

    int sports;
    String name;
    String category;

    boolean landscape;

    Template sample;

    // Constructor
    public TemplateFactory(int sports, String name, String category, boolean landscape) {

        this.sports = sports;
        this.name = name;
        this.category = category;
        this.landscape = landscape;

        // instance() is called from here, so a subclass's instance() must not rely on the
        // factory's own fields. Every factory keeps a calculated sample from registration on.
        sample = instance();

        sample.name = name;
        sample.category = category;
        sample.landscape = landscape;

        sample.calculate();

    }

    // Instantiate template for creating concrete subclass of template

    abstract Template instance();

    public Template sample() {
        return sample;
    }

    public String name() {
        return name;
    }

    /**
     * Returns a fresh template each call, stamped with this factory's name, category and
     * orientation.
     */
    Template template() {

        Template template = instance();

        template.name = name;
        template.category = category;
        template.landscape = landscape;

        return template;

    }

}
