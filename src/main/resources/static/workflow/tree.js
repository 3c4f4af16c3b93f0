function tree(click) {
  fetch('../businessProcess/treeStfBusinessTypeWithRoot').then(r => r.json()).then(j => {
    const add = (ul, nodes) => (nodes || []).forEach(n => {
      const li = ul.appendChild(document.createElement('li')), a = li.appendChild(document.createElement('a'));
      a.textContent = n.text; a.href = '#'; a.onclick = () => click(n);
      add(li.appendChild(document.createElement('ul')), n.children);
    });
    types.innerHTML = '';
    add(types, j.data);
  });
}
