package cyrizo.core.model.engine;

import java.util.Arrays;
import java.util.List;

/**
 * What a model is made of: the names of its terms, in order.
 */
public class ModelDefinition {
    private final List<String> terms;

    public ModelDefinition(String... terms) {
        // The list has a fixed size and is backed by the given array.
        this.terms = Arrays.asList(terms);
    }

    public List<String> getTerms() {
        return terms;
    }
}
